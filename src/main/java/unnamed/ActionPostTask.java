/*
 * Posts a parameter string in the background: args[1] with the common parameters appended is the
 * URL and args[0] is the parameter string. The StatusInfo of the answer is shown through
 * ActionLauncher.postToMainThread.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * POSTs a parameter string to a URL and shows the answer's message and actions.
 */
final class ActionPostTask extends AsyncTask<String, Object, ActionResult>
{
	private final Activity activity;

	ActionPostTask(Activity activity)
	{
		this.activity = activity;
	}

	protected ActionResult doInBackground(String... args)
	{
		try
		{
			return new ActionResult(HttpClient.post(activity, args[1] + AppConfig.getCommonParams(activity), args[0], null).getObject("StatusInfo"));
		}
		catch (Exception e)
		{
			ApiClient.logDebug("ActionPostTask", "" + e);
			return null;
		}
	}

	protected void onPostExecute(ActionResult result)
	{
		// A null result, from any exception in the request, shows the generic error string with no
		// actions.
		ActionLauncher.postToMainThread(activity, result == null ? activity.getString(2131165199) : result.message, result);
	}
}
