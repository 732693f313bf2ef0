package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Web client for the image viewer that reports load errors as a long toast reading "LoadError:
 * description"; everything else is left to WebViewClient's defaults.
 */
public final class ImageViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ImageViewerWebClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Only the description appears in the toast; errorCode and failingUrl are not shown, and
        // the page is left as the WebView shows it.
        Toast.makeText(this.activity, this.activity.getString(R.string.LoadError) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Only calls the base method, so it adds no behaviour of its own.
        super.onPageFinished(webView, url);
    }
}
