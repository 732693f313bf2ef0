package cn.zhui.client3780845.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.DownloadPromptListener;
import unnamed.InnerWebChromeClient;
import unnamed.PageWebViewClient;
import unnamed.WebHistoryEntry;

/**
 * The in-app web: a WebView with its own back history, file input through a picker, native
 * alert and location prompts, and downloads asked first.
 */
public class InnerWebView extends WebView {

	public final Activity context;
	public final Handler mHandler = new Handler(Looper.getMainLooper());
	public final Stack<WebHistoryEntry> historyback = new Stack<WebHistoryEntry>();
	public String OrgTitle = "";
	/** The page's pending file input, answered by the picker's result (request 1). */
	public ValueCallback mUploadMessage;

	public InnerWebView(Activity context) {
		super(context);
		this.context = context;
		getSettings().setJavaScriptEnabled(true);
		// Pages load without network images while this setting stays on.
		getSettings().setBlockNetworkImage(true);
		setWebViewClient(new PageWebViewClient(this));
		setWebChromeClient(new InnerWebChromeClient(this, new WebChromeClient()));
		setDownloadListener(new DownloadPromptListener(this));
	}

	/** Goes back to the page before the current one; false when there is none. */
	public boolean back() {
		// Needs the current entry and one before it.
		if (historyback.size() < 2)
			return false;
		// Both the current and the previous entry leave the stack: [A, B, C] becomes [A] while B
		// loads.
		historyback.pop();
		loadUrl(historyback.pop().url);
		return true;
	}

	/** The picker's answer to the page's file input: the chosen file, or none. */
	public void onFileChosen(Uri uri) {
		if (mUploadMessage != null)
			mUploadMessage.onReceiveValue(uri);
		// Cleared either way, so a file input is answered at most once; a null uri means nothing
		// was chosen.
		mUploadMessage = null;
	}
}
