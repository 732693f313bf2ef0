package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Starts the chosen action of a dialog of actions; the last row (cancel) only closes it.
 */
final class ActionDialogListener implements DialogInterface.OnClickListener
{
	private final Activity activity;
	/**
	 * The actions are in row order; the array of row texts is one longer, to hold cancel.
	 */
	private final ArrayList list;
	private final InnerItem inner;

	ActionDialogListener(CharSequence[] items, Activity activity, ArrayList list, InnerItem inner)
	{
		this.activity = activity;
		this.list = list;
		this.inner = inner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		// Any index past the actions, such as the cancel row at list.size(), only closes the
		// dialog.
		if (which < list.size())
			ActionLauncher.startAction(activity, (ActionItem) list.get(which), inner);
	}
}
