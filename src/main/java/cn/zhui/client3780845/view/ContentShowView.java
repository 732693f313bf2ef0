package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Stack;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.ContentActionDialogListener;
import unnamed.ActionResult;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentLoadedRunnable;
import unnamed.ContentShowInfo;
import unnamed.ContentWebViewClient;
import unnamed.DialogShowTask;
import unnamed.ForwardClickListener;
import unnamed.LoadContentTask;
import unnamed.LoadingDialog;
import unnamed.MenuHolder;
import unnamed.NightModeToggleListener;
import unnamed.NoOptimizeToggleListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ContentReloadCallback;
import unnamed.ShowImageToggleListener;
import unnamed.ShowInfoCallback;
import unnamed.TextSizeMenuListener;
import unnamed.WebViewTouchListener;

/**
 * The article page: the content's HTML in a web view, paged, with a movable toolbar (back,
 * forward, refresh, share) and the options menu (night mode, optimize, images, text size, open
 * in browser, close). Links inside open as new content pages in its history.
 */
public class ContentShowView extends android.widget.RelativeLayout {

	/** The link that the page's "next page" anchor points at. */
	public static final String NEXT_PAGE = "zhui://nextpage";
	public BaseActivity context;
	/** The pages shown, the current one on top ("" is the action's own content). */
	public Stack<String> historyback = new Stack<String>();
	public Stack<String> historyforward = new Stack<String>();
	public LoadContentTask loadContent;
	public boolean loading;
	public Handler mHandler = new Handler(Looper.getMainLooper());
	public SharedPreferences preferences;
	public int CurrentPage = 1;
	public boolean NightMode;
	public String NavID = "";
	public String Refresh = "0";
	public String url = "";
	public String webUrl;
	public String OrgURL = "";
	public ActionItem actionItem;
	public ContentShowInfo contentshowInfo;
	public StringBuilder webcontent = new StringBuilder();
	public int screenwidth;
	public int screenHeight;
	public Dialog progressDialog;
	public WebView webView;
	public Menu mMenu;
	/** The toolbar, moved together with its drag handle. */
	public View menu;
	public Button shareButton;
	public AlertDialog dialog;
	public int webviewtool_y;
	public boolean canscroll;
	public boolean change;

	public ContentShowView(BaseActivity activity, ActionItem item, ContentShowInfo info) {
		super(activity);
		context = activity;
		actionItem = item;
		// This file holds NightMode, txtSize, NoOptimize and ShowImg.
		preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		NightMode = preferences.getBoolean("NightMode", false);
		screenwidth = activity.screenWidth;
		screenHeight = activity.screenHeight;
		progressDialog = LoadingDialog.create(activity);
		loadContent = new LoadContentTask(this);
		webView = new WebView(activity);
		webView.setWebViewClient(new ContentWebViewClient(this));
		addView(webView, new LayoutParams(-1, -1));
		LinearLayout bar = new LinearLayout(activity);
		// 0xcc alpha: about 80% opaque dark grey, matching the handle.
		bar.setBackgroundColor(0xcc333333);
		bar.addView(button(R.string.back, new BackClickListener(this)));
		bar.addView(button(R.string.Forward, new ForwardClickListener(this)));
		bar.addView(button(R.string.Refresh, new RefreshClickListener(this)));
		shareButton = button(R.string.Share, null);
		shareButton.setEnabled(false);
		bar.addView(shareButton);
		menu = bar;
		LayoutParams barParams = new LayoutParams(-2, -2);
		barParams.addRule(ALIGN_PARENT_BOTTOM);
		barParams.addRule(ALIGN_PARENT_RIGHT);
		addView(bar, barParams);
		TextView handle = new TextView(activity);
		handle.setText("\u2261");
		handle.setTextSize(24);
		handle.setGravity(Gravity.CENTER);
		handle.setBackgroundColor(0xcc333333);
		handle.setTextColor(0xffffffff);
		handle.setOnTouchListener(new WebViewTouchListener(this));
		LayoutParams handleParams = new LayoutParams(-2, -2);
		handleParams.addRule(ALIGN_PARENT_BOTTOM);
		handleParams.addRule(ALIGN_PARENT_LEFT);
		addView(handle, handleParams);
		// These replace whatever callbacks and menu holder the activity had before.
		activity.refreshCallback = new ShowInfoCallback(this);
		activity.reloadCallback = new ContentReloadCallback(this);
		activity.menuHolder = new MenuHolder(this);
		// The bottom entry is the initial url "", the action's own content.
		historyback.push(url);
		// With info already loaded, show it on the main thread without a new request; otherwise
		// fetch it.
		if (info != null) {
			contentshowInfo = info;
			mHandler.post(new ContentLoadedRunnable(loadContent));
		} else {
			load();
		}
	}

	private Button button(int text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(listener);
		return button;
	}

	/** Loads page 1 of the current url again, with the progress dialog. */
	public void load() {
		// Every load, including back, forward and refresh, starts again at page 1.
		CurrentPage = 1;
		progressDialog.show();
		// A new thread each time, all running the same loadContent task.
		new Thread(loadContent).start();
	}

	/** Opens a link of the page as a new content page. */
	public void open(String link) {
		// Opening a new link drops the forward history.
		historyforward.clear();
		historyback.push(link);
		url = link;
		load();
	}

	public void back() {
		// The current page moves to the forward stack and the one beneath it becomes current.
		historyforward.push(historyback.pop());
		url = historyback.peek();
		load();
	}

	public void forward() {
		if (historyforward.isEmpty())
			return;
		// Does nothing when there is nothing to go forward to.
		url = historyforward.pop();
		historyback.push(url);
		load();
	}

	public void refresh() {
		Refresh = "1";
		load();
	}

	/** The page's HTML: the content loaded so far, in the chosen colours and text size. */
	public String getHtml() {
		// txtSize holds an android TextAppearance style id. Small gives 14px, Medium 18px, any
		// other value 22px.
		int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
		String font = size == android.R.style.TextAppearance_Small ? "14px" : size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
		String colours = NightMode ? "background:#111111;color:#aaaaaa" : "background:#ffffff;color:#222222";
		// The next-page link shows only while pages remain. Page 2 of 3 has it; page 3 of 3 and a
		// page with no info yet do not.
		String more = contentshowInfo != null && CurrentPage < contentshowInfo.pageCount ? "<p><a href=\"" + NEXT_PAGE + "\">" + context.getString(R.string.NextPage) + "</a></p>" : "";
		// webcontent goes into the body as HTML, followed by the link.
		return "<html><head><meta charset=\"utf-8\"/></head><body style=\"" + colours + ";font-size:" + font + "\">" + webcontent + more + "</body></html>";
	}

	/** Fills the options menu; "open in browser" only when the content came from the web. */
	public void reloadMenu(boolean fromWeb) {
		// Rebuilt from scratch, so each label reflects the current preferences. NoOptimize
		// defaults to 0 and ShowImg to 1.
		mMenu.clear();
		boolean night = preferences.getBoolean("NightMode", false);
		mMenu.add(night ? R.string.NightModeOn : R.string.NightModeOff).setOnMenuItemClickListener(new NightModeToggleListener(this));
		mMenu.add(preferences.getInt("NoOptimize", 0) == 0 ? R.string.OptimizeOn : R.string.OptimizeOff).setOnMenuItemClickListener(new NoOptimizeToggleListener(this));
		mMenu.add(preferences.getInt("ShowImg", 1) == 1 ? R.string.DisplayImageOn : R.string.DisplayImageOff).setOnMenuItemClickListener(new ShowImageToggleListener(this));
		mMenu.add(R.string.TextSize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		if (fromWeb)
			mMenu.add(R.string.OpenInBrowser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
		mMenu.add(R.string.Close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/**
	 * Offers a failed result's actions, then Retry (unless the result forbids it) and Cancel, under
	 * its message; called off the UI thread. Clears the loading flag so that a retry can run.
	 */
	public void GetActionDialog(Context ctx, ActionResult result) {
		// Cleared before the dialog shows, so choosing Retry can start a load.
		loading = false;
		CharSequence[] items = actionChoices(ctx, result);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setIcon(R.drawable.alert_dialog_icon).setTitle(result.message).setItems(items, new ContentActionDialogListener(this, result, ctx, items));
		// Called off the UI thread, so the dialog is shown through the main-looper handler.
		mHandler.post(new DialogShowTask(this, builder));
	}

	/** The choices of a failed result's dialog: its actions' titles, Retry unless noMore, Cancel. */
	public static CharSequence[] actionChoices(Context ctx, ActionResult result) {
		java.util.ArrayList<CharSequence> items = new java.util.ArrayList<CharSequence>();
		for (ActionItem action : result.actions)
			items.add(action.title);
		// The listener maps positions by this order. With two actions: 0 and 1 are actions, 2
		// Retry, 3 Cancel; with noMore, Cancel is 2.
		if (!result.noMore)
			items.add(ctx.getString(R.string.Retry));
		items.add(ctx.getString(R.string.Cancel));
		return items.toArray(new CharSequence[0]);
	}
}
