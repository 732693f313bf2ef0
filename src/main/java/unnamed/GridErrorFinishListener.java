/*
 * Negative-button handler of the load error dialog, which finishes the grid's activity and so
 * closes the screen instead of retrying the load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.CListGridView;

final class GridErrorFinishListener implements DialogInterface.OnClickListener {
	private LoadErrorDialog errorDialog;

	GridErrorFinishListener(LoadErrorDialog loadErrorDialog) {
		this.errorDialog = loadErrorDialog;
	}

	public final void onClick(DialogInterface dialogInterface, int i) {
		CListGridView.getActivity(this.errorDialog.loader.gridView).finish();
	}
}
