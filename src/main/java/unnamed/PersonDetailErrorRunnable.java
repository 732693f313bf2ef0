package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.PersonDetailPageView;

/**
 * Dialog for a load exception. Retry reruns the loader and the other button finishes the activity.
 */
final class PersonDetailErrorRunnable implements Runnable {

	final PersonDetailLoadTask loader;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadTask loader, Exception e) {
		this.loader = loader;
		error = e;
	}

	public final void run() {
		// Failures while building or showing the dialog are only printed.
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165223,
							new PersonDetailRetryListener(this))
					.setNegativeButton(2131165225,
							new PersonDetailErrorFinishListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
