/*
 * Displays one person's detail as HTML from the server in a full-size WebView. The constructor
 * registers refresh and reload callbacks on the host activity and starts a load at once, so
 * building the view already starts work off the main thread. reload shows the progress dialog and
 * runs PersonDetailLoadTask on a new thread. showContent posts to the main-thread handler, so its
 * activity and WebView calls run on the main thread. handleResult closes the dialog and offers the
 * response's actions.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.ContentShowInfo;
import unnamed.LoadingDialog;
import unnamed.PersonDetailRefreshCallback;
import unnamed.PersonDetailReloadCallback;
import unnamed.PersonDetailLoadTask;

/**
 * A person's detail page (BaseActivity): the person's HTML from the server in a web view; a load
 * error offers Retry or Close, a failed response its actions.
 */
public class PersonDetailPageView extends RelativeLayout {

	private final BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One Runnable instance, given this view, is reused for every reload, each time on a new
	 * Thread.
	 */
	private final Runnable loadTask = new PersonDetailLoadTask(this);
	private final ActionItem personItem;
	private final Dialog progressDialog;
	private final WebView webView;
	private ContentShowInfo personData;
	private boolean loading;

	public PersonDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		personItem = item;
		progressDialog = LoadingDialog.create(activity);
		webView = new WebView(activity);
		addView(webView, new LayoutParams(-1, -1));
		activity.refreshCallback = new PersonDetailRefreshCallback(this);
		activity.reloadCallback = new PersonDetailReloadCallback(this);
		// Loading starts last, after the dialog, web view and callbacks exist, because reload
		// shows progressDialog at once.
		reload(this, activity);
	}

	/** Loads the page again, with the progress dialog. */
	public static void reload(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Shows the page's HTML; called from the loading thread. */
	public static void showContent(final PersonDetailPageView view, final BaseActivity activity, final String html) {
		view.handler.post(new Runnable() {
			public void run() {
				// personData is read when the posted runnable runs, not when showContent is
				// called, so a setPersonData made before that moment is what appears.
				activity.showContentInfo(view.personData);
				view.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
			}
		});
	}

	/** Offers a failed response's actions, then Retry (unless the response forbids it) and Cancel. */
	public void handleResult(final BaseActivity activity, final ActionResult result) {
		loading = false;
		progressDialog.dismiss();
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(result.message).setItems(ContentShowView.actionChoices(activity, result), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Indexes below the action count start that action, the index equal to it reloads
				// unless noMore is set, and any other choice only closes the dialog; with 2
				// actions, items 0 and 1 start actions and item 2 retries.
				if (which < result.actions.size())
					ActionLauncher.startAction(activity, result.actions.get(which), null);
				else if (which == result.actions.size() && !result.noMore)
					reload(PersonDetailPageView.this, activity);
			}
		}).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static Runnable getLoadTask(PersonDetailPageView view) {
		return view.loadTask;
	}

	public static ContentShowInfo getPersonData(PersonDetailPageView view) {
		return view.personData;
	}

	public static void setPersonData(PersonDetailPageView view, ContentShowInfo data) {
		view.personData = data;
	}

	public static ActionItem getPersonItem(PersonDetailPageView view) {
		return view.personItem;
	}

	public static Dialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
