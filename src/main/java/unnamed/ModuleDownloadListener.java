package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.ModulePageView;

/**
 * Intercepts WebView downloads and asks for confirmation first. Only the URL is passed on to the
 * confirm listener.
 */
public final class ModuleDownloadListener implements DownloadListener {

	public ModuleDownloadListener(ModulePageView ui) {
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// The dialog attaches to the current activity, not to a stored context.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(2131165373)
				.setPositiveButton(2131165221,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222,
						new DownloadCancelListener(this)).show();
	}

}
