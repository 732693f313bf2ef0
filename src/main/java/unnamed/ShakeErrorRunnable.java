package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.CShakeView;

/**
 * Shows a generic shake error with only a dismiss button, on the UI thread.
 */
public final class ShakeErrorRunnable implements Runnable {
	private CShakeView shakeView;

	public ShakeErrorRunnable(CShakeView cShakeView) {
		this.shakeView = cShakeView;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(2130837672).setTitle(2131165224).setMessage(2131165407).setNegativeButton(2131165225, new ShakeDialogCancelListener(this)).show();
		} catch (Exception e) {
			// Display failures are logged and otherwise ignored.
			e.printStackTrace();
		}
	}
}
