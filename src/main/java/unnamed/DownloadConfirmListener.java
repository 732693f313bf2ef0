package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3780845.MyApplication;

/**
 * A confirmed download: hands the URL to the system (ACTION_VIEW), which downloads it.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {

	private final String url;

	public DownloadConfirmListener(DownloadListener listener, String url) {
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Starts from the application's current activity, not from the dialog, and parses the URL
		// as given.
		MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
