/*
 * Reload callback that, like ModulePageReloadHandler, forwards each reload to
 * ModulePageView.reload for its page.
 */
package unnamed;

import cn.zhui.client3780845.view.ModulePageView;

public final class ModulePageRetryHandler implements ReloadCallback {
	private ModulePageView pagev;
	
	public ModulePageRetryHandler(ModulePageView pagev) {
        this.pagev = pagev;
    }

	@Override
	public void reload() {
		ModulePageView.reload(pagev);
	}

}
