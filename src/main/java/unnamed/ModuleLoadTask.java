/*
 * Loads a module page's data through ApiClient and either shows it or hands the failure to the
 * page's handlers. The view's loading flag rejects overlapping runs.
 */
package unnamed;

import cn.zhui.client3780845.view.ModulePageView;

public final class ModuleLoadTask implements java.lang.Runnable {

	final ModulePageView view;

	public ModuleLoadTask(ModulePageView view) {
		this.view = view;
	}

	public final void run() {
		try {
			if( ModulePageView.isLoading(view)) {
				return;
			}
			else{
				// The flag stays set on success; ModulePageUpdater's block path and
				// ModuleWebViewClient.onPageFinished clear it.
				ModulePageView.setLoading(view, true);
				ModulePageView.setPageData(view, ApiClient.loadModulePage(ModulePageView.getActivity(view), ModulePageView.getModuleId(view), ModulePageView.getModuleParams(view)));
				if (ModulePageView.getPageData(view).result.success) {
					ModulePageView.showContent(view);
					ModulePageView.getProgressDialog(view).dismiss();
				} else {
					final ActionResult result = ModulePageView.getPageData(view).result;
					ModulePageView.getUiHandler(view).post(
							new ModuleLoadFailedRunnable(this, result));
				}
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing the flag here lets a retry from the error dialog get past the guard above.
			ModulePageView.setLoading(view, false);
			ModulePageView.getProgressDialog(view).dismiss();
			ModulePageView.getErrorHandler(view).post(
					new ModuleLoadErrorRunnable(this, e));
		}
	}

}
