/*
 * Asks the server's update endpoint for the newest release and reports back through the options
 * activity's handler. A successful reply is turned into prompt text with the version and release
 * date, and posted together with the download URL. A failed status posts the failure runnable with
 * the result. Any exception posts the error runnable with that exception.
 */
package unnamed;

import cn.zhui.client3780845.OptionListActivity;
import cn.zhui.client3780845.R;

final class UpdateCheckTask implements Runnable {
	final UpdateCheckDialogListener dialogListener;

	UpdateCheckTask(UpdateCheckDialogListener updateCheckDialogListener) {
		dialogListener = updateCheckDialogListener;
	}

	@Override
	public final void run() {
		try {
			OptionListActivity context = dialogListener.owner.activity;
			String apiUrl = AppConfig.getServerUrl(context, "") + "/utility/Update." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
			UpdateResult result = new UpdateResult(HttpClient.request(context, apiUrl, 0, true, true));

			if (result.status.success) {
				// Each label is followed by a full-width colon (U+FF1A), and the lines are joined
				// by newlines.
				String infoText = dialogListener.owner.activity.getString(R.string.Update) + "\uff1a"
						+ dialogListener.owner.activity.getString(R.string.UpdateInfoTitle) + "\n"
						+ dialogListener.owner.activity.getString(R.string.NewVersion) + "\uff1a"
						+ result.newVersion + "\n"
						+ dialogListener.owner.activity.getString(R.string.ReleaseDate) + "\uff1a"
						+ result.releaseDate;
				final String url = result.downloadUrl;
				dialogListener.owner.activity.handler.post(new UpdatePromptRunnable(this, infoText, url));
			} else {
            	dialogListener.owner.activity.handler.post(new UpdateFailureRunnable(this, result));
            }
		} catch (Exception e) {
			dialogListener.owner.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
