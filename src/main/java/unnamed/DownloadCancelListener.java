package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/**
 * A refused download: closes the question and downloads nothing.
 */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

	/**
	 * The download listener is not kept; cancelling needs nothing from it.
	 */
	public DownloadCancelListener(DownloadListener listener) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
