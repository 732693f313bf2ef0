package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Chrome client that forwards the page's loading progress to the activity's window progress.
 */
public final class ImageViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ImageViewerChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        // The WebView reports 0 to 100 and Activity.setProgress takes 0 to 10000, hence the ×100;
        // for example, 45 becomes 4500.
        this.activity.setProgress(progress * 100);
    }
}
