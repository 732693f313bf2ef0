/*
 * Refresh callback that passes each refresh request to the module page view's refresh handling.
 */
package unnamed;

import cn.zhui.client3780845.view.ModulePageView;

public final class ModulePageActionHandler implements RefreshCallback {
	private ModulePageView view;
	
	public ModulePageActionHandler(ModulePageView view) {
        this.view = view;
    }

	@Override
	public void refresh() {
		ModulePageView.handleRefresh(view);
	}

}
