/*
 * Runs on the thread started by the logout click. It calls the server's logout endpoint and reads
 * the StatusInfo object of the reply. It then posts the success or failure runnable to the options
 * activity's handler, so that all UI work happens there.
 */
package unnamed;

import cn.zhui.client3780845.OptionListActivity;

final class LogoutRunnable implements Runnable {
	final LogoutClickListener clickListener;

	LogoutRunnable(LogoutClickListener logoutClickListener) {
		clickListener = logoutClickListener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity context = clickListener.prompt.owner.activity;
			String apiUrl = AppConfig.getServerUrl(context, "")
					+ "/weshop/login/WsUserLogout." + AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(context);
			// Only the reply's StatusInfo part is parsed, and its success flag picks the outcome.
			ActionResult result = new ActionResult(HttpClient.request(context, apiUrl, 0, true, false).getObject("StatusInfo"));
			if (result.success)
				clickListener.prompt.owner.activity.handler.post(new LogoutSuccessRunnable(this));
			else{
				clickListener.prompt.owner.activity.handler.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception e) {
			// An exception is answered like a refusal, which also closes the progress dialog.
			e.printStackTrace();
			clickListener.prompt.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}
