package cn.zhui.client3780845.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.LoadingDialog;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleLoadTask;
import unnamed.ModulePage;
import unnamed.ModulePageActionHandler;
import unnamed.ModulePageReloadHandler;
import unnamed.ModulePageUpdater;
import unnamed.ModuleWebViewClient;

/**
 * A module page: its HTML in a WebView, or else its blocks on a panel; reloads through
 * ModuleLoadTask, and a failed load offers the result's actions and a retry.
 */
public class ModulePageView extends FrameLayout {

	/** Draws a page's blocks, one button per block action, on the block panel. */
	public class BlockRenderer {
		public void render(ModulePage page, final Activity activity) {
			// Cleared first so a second render does not add a second set of buttons.
			blockPanel.removeAllViews();
			for (ActionItem block : page.blocks) {
				// A final copy for the click listener of this row.
				final ActionItem action = block;
				Button button = new Button(activity);
				button.setText(block.title);
				button.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {
						ActionLauncher.startAction(activity, action, null);
					}
				});
				blockPanel.addView(button, new LinearLayout.LayoutParams(-1, -2));
			}
		}
	}

	private BaseActivity activity;
	private ActionItem item;
	private ModulePage pageData;
	private boolean loading;
	private final WebView webView;
	private final LinearLayout blockPanel;
	private final BlockRenderer blockRenderer = new BlockRenderer();
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final Handler errorHandler = new Handler(Looper.getMainLooper());
	private final ModuleLoadTask loadTask = new ModuleLoadTask(this);
	private LoadingDialog progressDialog;

	public ModulePageView(Context context) {
		super(context);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		// Both children fill the frame; the panel, added later, draws above the web view.
		addView(webView, new LayoutParams(-1, -1));
		blockPanel = new LinearLayout(context);
		blockPanel.setOrientation(LinearLayout.VERTICAL);
		addView(blockPanel, new LayoutParams(-1, -1));
	}

	/** Shows page, loaded for item; a reload asks for the same module with the same parameters. */
	public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
		this.activity = activity;
		this.item = item;
		this.pageData = page;
		progressDialog = LoadingDialog.create(activity);
		// These replace the activity's earlier callbacks with this page's.
		activity.refreshCallback = new ModulePageActionHandler(this);
		activity.reloadCallback = new ModulePageReloadHandler(this);
		// In this class only handleResult and setLoading clear it.
		loading = true;
		showContent(this);
	}

	/** A failed load: the message with the result's actions and, unless it says no more, a retry. */
	public void handleResult(Activity activity, ActionResult result) {
		// The progress dialog is dismissed before the choices appear.
		progressDialog.dismiss();
		loading = false;
		ArrayList<CharSequence> rows = new ArrayList<CharSequence>();
		// Actions come first, so a row's position is also its action's index; the extra row, if
		// any, is last.
		for (ActionItem action : result.actions)
			rows.add(action.title);
		if (!result.noMore)
			rows.add(activity.getString(2131165223));
		CharSequence[] items = rows.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ModuleItemClickListener(this, result, activity, items)).show();
	}

	public static BaseActivity getActivity(ModulePageView view) {
		return view.activity;
	}

	public static boolean isLoading(ModulePageView view) {
		return view.loading;
	}

	public static void setLoading(ModulePageView view, boolean loading) {
		view.loading = loading;
	}

	public static ModulePage getPageData(ModulePageView view) {
		return view.pageData;
	}

	public static void setPageData(ModulePageView view, ModulePage page) {
		view.pageData = page;
	}

	public static int getModuleId(ModulePageView view) {
		return view.item.pageSource;
	}

	public static String getModuleParams(ModulePageView view) {
		return view.item.actionParam;
	}

	/** Puts the loaded page on screen, on the main thread. */
	public static void showContent(ModulePageView view) {
		// Posted to the main looper, so the load thread can call it.
		view.uiHandler.post(new ModulePageUpdater(view));
	}

	public static LoadingDialog getProgressDialog(ModulePageView view) {
		return view.progressDialog;
	}

	public static Handler getUiHandler(ModulePageView view) {
		return view.uiHandler;
	}

	public static Handler getErrorHandler(ModulePageView view) {
		return view.errorHandler;
	}

	public static ModuleLoadTask getLoadTask(ModulePageView view) {
		return view.loadTask;
	}

	public static LinearLayout getBlockPanel(ModulePageView view) {
		return view.blockPanel;
	}

	public static WebView getWebView(ModulePageView view) {
		return view.webView;
	}

	public static BlockRenderer getBlockRenderer(ModulePageView view) {
		return view.blockRenderer;
	}

	/** Shows the page's title (or the action's) in the header; run after each load and on resume. */
	public static void handleRefresh(ModulePageView view) {
		// With no page data the header is left as is. An empty page title falls back to the
		// action's title.
		if (view.pageData != null)
			view.activity.setHeaderTitle(view.pageData.title.length() > 0 ? view.pageData.title : view.item.title, null);
	}

	/** Loads the page again, showing progress. */
	public static void reload(ModulePageView view) {
		// Shown on the calling thread before the load thread starts; every reload runs the same
		// loadTask.
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}
}
