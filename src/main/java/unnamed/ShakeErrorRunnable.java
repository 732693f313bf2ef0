/*
 * Shows the shake failure alert on the shake view's activity, with an OK button handled by
 * ShakeDialogCancelListener. Any exception while showing it is printed and ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.CShakeView;

public final class ShakeErrorRunnable implements Runnable {
	private CShakeView shakeView;

	public ShakeErrorRunnable(CShakeView cShakeView) {
		this.shakeView = cShakeView;
	}

	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(this.shakeView)).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip).setMessage(R.string.shake_failed).setNegativeButton(R.string.JsAlertOk, new ShakeDialogCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
