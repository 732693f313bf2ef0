/*
 * Reload callback that forwards each reload request to ModulePageView.reload for the page it
 * holds.
 */
package unnamed;

import cn.zhui.client3780845.view.ModulePageView;

public final class ModulePageReloadHandler implements ReloadCallback {
	private ModulePageView pagev;
	
	public ModulePageReloadHandler(ModulePageView pagev) {
        this.pagev = pagev;
    }

	@Override
	public void reload() {
		ModulePageView.reload(pagev);
	}

}
