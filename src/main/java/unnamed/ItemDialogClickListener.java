/*
 * Click handler for the action dialog of a result, where each choice below actions.size() starts
 * the matching action through ActionLauncher.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3780845.view.CListGridView;

public final class ItemDialogClickListener implements DialogInterface.OnClickListener {
	private ActionResult result;
	private Context context;
	private CharSequence[] options;
	private CListGridView gridView;

	public ItemDialogClickListener(CListGridView gridview, ActionResult apiResult, Context context, CharSequence[] options) {
		this.gridView = gridview;
		this.result = apiResult;
		this.context = context;
		this.options = options;
	}

	/**
	 * Example with 3 actions: choices 0 to 2 run those actions, and choice 3 starts the grid's
	 * loader on a new thread unless noMore is set. Any higher choice does nothing.
	 */
	public final void onClick(DialogInterface dialogInterface, int i) {
		if (i < this.result.actions.size()) {
			ActionLauncher.startContextAction(this.context, this.result.actions.get(i), null);
		} else if (i != this.result.actions.size() || this.result.noMore) {
		} else {
			// the option after the actions reloads the list
			new Thread(CListGridView.getLoader(this.gridView)).start();
		}
	}
}
