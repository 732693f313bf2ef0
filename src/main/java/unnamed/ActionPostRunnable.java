/*
 * Builds the result dialog on the thread that runs it and returns early if the activity is
 * finishing; without actions it shows the message with a single button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The result or error dialog: the message, and the result's actions (with cancel) to choose from.
 */
final class ActionPostRunnable implements Runnable
{
	private final ActionResult result;
	private final Activity activity;
	private final String message;

	ActionPostRunnable(ActionResult result, Activity activity, String message)
	{
		this.result = result;
		this.activity = activity;
		this.message = message;
	}

	public void run()
	{
		if (activity.isFinishing())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224);
		if (result == null || result.actions.isEmpty())
			builder.setMessage(message).setPositiveButton(2131165221, null);
		else
		{
			// Makes one more row than there are actions: 2 actions give 3 rows, the last being the
			// cancel label, whose index equals actions.size(), so ActionDialogListener only
			// dismisses.
			CharSequence[] items = new CharSequence[result.actions.size() + 1];
			for (int i = 0; i < result.actions.size(); i++)
				items[i] = result.actions.get(i).title;
			items[items.length - 1] = activity.getString(2131165222);
			builder.setTitle(message).setItems(items, new ActionDialogListener(items, activity, result.actions, null));
		}
		builder.show();
	}
}
