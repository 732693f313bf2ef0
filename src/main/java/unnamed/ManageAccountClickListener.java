/*
 * Dialog click handler that opens the account-management screen from the options activity, with
 * isExtends set to true in the intent. The clicked button index is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3780845.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private ManageAccountPromptRunnable prompt;

	ManageAccountClickListener(ManageAccountPromptRunnable promptRunnable) {
		prompt = promptRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent manageActivity = new Intent(prompt.owner.activity, ManageAccountActivity.class);
		manageActivity.putExtra("isExtends", true);
		prompt.owner.activity.startActivity(manageActivity);
	}
}
