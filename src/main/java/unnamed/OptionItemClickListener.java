/*
 * Dispatches a tap in the options list by the string resource id stored at that position. Update
 * first asks for confirmation in a dialog, while account and every other entry post a prompt
 * runnable to the activity's handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.OptionListActivity;
import cn.zhui.client3780845.R;

/**
 * Runs the chosen option: the update check after a confirmation, the account prompt, or the
 * logout prompt.
 */
public final class OptionItemClickListener implements AdapterView.OnItemClickListener {

	public final OptionListActivity activity;

	public OptionItemClickListener(OptionListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any entry that is neither update nor account falls to the logout prompt.
		int entry = activity.entries.get(position);
		if (entry == R.string.options_update)
			new AlertDialog.Builder(activity).setMessage(R.string.options_update).setPositiveButton(R.string.Ok, new UpdateCheckDialogListener(this)).setNegativeButton(R.string.Cancel, null).show();
		else if (entry == R.string.account)
			activity.handler.post(new ManageAccountPromptRunnable(this));
		else
			activity.handler.post(new LogoutPromptRunnable(this));
	}
}
