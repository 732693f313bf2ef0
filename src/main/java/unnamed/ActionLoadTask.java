/*
 * Fetches the action group for an id in the background. Back on the main thread it reports a
 * failed request or an unsuccessful status, starts a single action at once, or offers several in a
 * chooser.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Loads the action group of an action id: one action starts at once, several are offered to choose.
 */
final class ActionLoadTask extends AsyncTask<Long, Object, ActionGroup>
{
	private final Activity activity;
	private final LoadingDialog dialog;

	ActionLoadTask(Activity activity)
	{
		this.activity = activity;
		// The loading dialog is shown from the constructor, so the task must be created on the UI
		// thread; onPostExecute dismisses it whatever the outcome.
		dialog = LoadingDialog.create(activity);
		dialog.show();
	}

	protected ActionGroup doInBackground(Long... ids)
	{
		try
		{
			// Only the first id is used; any exception becomes null, so onPostExecute shows the
			// generic error string.
			return ApiClient.requestActionGroup(activity, 0, ids[0].intValue(), "", "", null, false);
		}
		catch (Exception e)
		{
			ApiClient.logDebug("ActionLoadTask", "" + e);
			return null;
		}
	}

	protected void onPostExecute(ActionGroup group)
	{
		dialog.dismiss();
		if (group == null)
			ActionLauncher.postToMainThread(activity, activity.getString(2131165199), null);
		else if (!group.status.success)
			ActionLauncher.postToMainThread(activity, group.status.message, group.status);
		else if (group.actions.size() == 1)
			ActionLauncher.startAction(activity, group.actions.get(0), null);
		else
			ActionLauncher.showActionChooser(activity, group.actions, null);
	}
}
