/*
 * Posts an action's form values and file parts through ApiClient.postAction on this background
 * thread, then closes the loading dialog via ActionLauncher's handler and hands the answer to
 * ActionLauncher.postToMainThread.
 */
package unnamed;

import android.app.Activity;

/**
 * Type 4: posts the action with its extra parameters and file parts, then shows the answer.
 */
final class ActionSubmitThread extends Thread
{
	private final SubAction[] parts;
	private final Activity activity;
	private final ActionItem item;
	private final String extra;
	private final LoadingDialog dialog;

	ActionSubmitThread(SubAction[] parts, Activity activity, ActionItem item, String extra, InnerItem inner, LoadingDialog dialog)
	{
		this.parts = parts;
		this.activity = activity;
		this.item = item;
		this.extra = extra;
		this.dialog = dialog;
	}

	public void run()
	{
		ActionResult result = null;
		try
		{
			result = ApiClient.postAction(activity, item, extra, parts);
		}
		catch (Exception e)
		{
			ApiClient.logDebug("ActionSubmitThread", "" + e);
		}
		ActionLauncher.handler.post(new Runnable()
		{
			public void run()
			{
				dialog.dismiss();
			}
		});
		// result stays null when the post threw, so the load_failed text is passed instead of a
		// server message.
		ActionLauncher.postToMainThread(activity, result == null ? activity.getString(R.string.load_failed) : result.message, result);
	}
}
