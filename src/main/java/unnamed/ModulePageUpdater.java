/*
 * Shows loaded module page data either as HTML in the web view or as rendered blocks in the block
 * panel, then runs the page's refresh handling in both cases.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ModulePageView;

public final class ModulePageUpdater implements Runnable {

	private ModulePageView pagev;
	
	public ModulePageUpdater(ModulePageView pagev) {
        this.pagev = pagev;
    }

	@Override
	public void run() {
		// Non-empty HTML selects the web view, and relative links resolve against the server URL;
		// this path leaves the loading flag for ModuleWebViewClient.onPageFinished to clear.
		if (!ModulePageView.getPageData(pagev).html.equals("")) {
			ModulePageView.getBlockPanel(pagev).setVisibility(View.GONE);
			ModulePageView.getWebView(pagev).setVisibility(View.VISIBLE);
			ModulePageView.getWebView(pagev).loadDataWithBaseURL(AppConfig.getServerUrl(ModulePageView.getActivity(pagev), ""), ModulePageView.getPageData(pagev).html, "text/html","utf-8", "");
		} else {
		
			ModulePageView.getWebView(pagev).setVisibility(View.GONE);
			ModulePageView.getBlockPanel(pagev).setVisibility(View.VISIBLE);
			
			// A color of 0, fully transparent in ARGB, counts as unset and leaves the panel
			// background as it was.
			if (ModulePageView.getPageData(pagev).backgroundColor != 0) {
				ModulePageView.getBlockPanel(pagev).setBackgroundColor(ModulePageView.getPageData(pagev).backgroundColor);
			}					
			if(ModulePageView.getPageData(pagev).backgroundImage != null && !ModulePageView.getPageData(pagev).backgroundImage.equals("")) {
					new BackgroundImageTask(ModulePageView.getActivity(pagev), ModulePageView.getBlockPanel(pagev), ModulePageView.getPageData(pagev).backgroundImage).execute();
			}
			
			ModulePageView.getBlockRenderer(pagev).render(ModulePageView.getPageData(pagev), ModulePageView.getActivity(pagev));
			ModulePageView.setLoading(pagev, false);
		}
		ModulePageView.handleRefresh(pagev);
	}

}
