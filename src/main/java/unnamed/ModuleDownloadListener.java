/*
 * Answers a web view download request by asking, on the current activity, whether to download the
 * file.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener {

	public ModuleDownloadListener(ModulePageView ui) {
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is handed to the confirm listener; user agent, content disposition, MIME
		// type and length are not used here.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(R.drawable.alert_dialog_icon)
				.setTitle(R.string.AppTip)
				.setMessage(R.string.IsDownloadCurrentFile)
				.setPositiveButton(R.string.Ok,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(R.string.Cancel,
						new DownloadCancelListener(this)).show();
	}

}
