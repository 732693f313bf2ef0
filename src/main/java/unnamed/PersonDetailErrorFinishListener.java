/*
 * Finishes the person detail activity when the user picks the negative button of the load error
 * dialog, reaching the view through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.PersonDetailPageView;

final class PersonDetailErrorFinishListener implements DialogInterface.OnClickListener {

	private PersonDetailErrorRunnable dialog;
	
	PersonDetailErrorFinishListener(PersonDetailErrorRunnable dialog) {
		this.dialog = dialog;
	}

	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getActivity(this.dialog.loader.view).finish();
	}

}
