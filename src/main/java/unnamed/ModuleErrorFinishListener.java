/*
 * Closes the module page's activity when the user picks Close in the load error dialog, reaching
 * the view through the error runnable's task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.ModulePageView;

final class ModuleErrorFinishListener implements DialogInterface.OnClickListener {

	private ModuleLoadErrorRunnable owner;
	
	ModuleErrorFinishListener(ModuleLoadErrorRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(this.owner.task.view).finish();
	}

}
