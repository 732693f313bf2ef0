/*
 * Shows one post's detail page: the post's HTML in a WebView above two tabs of comment rows, all
 * inside one scroll view. The constructor builds the views, registers refresh and reload callbacks
 * on the activity and calls loadPage, which shows the progress dialog and runs the post loader on
 * a new thread. renderContent then puts the HTML in the WebView on the main thread, resets both
 * tabs to a single loading row and page 1, and calls loadComments for the current tab. Loader
 * classes read and write the pages, adapters, tab and loading flag through the static accessors,
 * and getWeiboId tells them which tab's comments to fetch.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.MyScrollViewTo;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ContentShowInfo;
import unnamed.LoadingDialog;
import unnamed.LoadingItem;
import unnamed.WeiboDetailActionDialogListener;
import unnamed.WeiboDetailHtmlLoader;
import unnamed.WeiboDetailLoadTask;
import unnamed.WeiboDetailRefreshCallback;
import unnamed.WeiboDetailReloadCallback;
import unnamed.WeiboDetailResult;

/**
 * A post's detail page (BaseActivity): the post's HTML, then two comment tabs (comments and
 * forwards), each paged by its "loading more" row.
 */
public class WeiboDetailPageView extends RelativeLayout {

	/** The rows of one tab: comments, and the "loading more" row last while more pages follow. */
	public static class RowAdapter extends BaseAdapter {
		/**
		 * Holds mixed rows, comment objects and LoadingItem, each shown by its toString; the tab
		 * and item-click handlers find the loading row by its type.
		 */
		public ArrayList<Object> items = new ArrayList<Object>();

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled view when one is given; every row this adapter makes is a
			// TextView, so the cast holds.
			TextView row = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
			// Padding and text are set on every call, because a recycled row comes back with the
			// values of its previous position.
			row.setPadding(16, 12, 16, 12);
			row.setText(items.get(position).toString());
			return row;
		}
	}

	private final BaseActivity activity;
	private final ActionItem item;
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Built once and reused: every loadPage starts loadTask on a new thread and every loadComments
	 * does the same with commentLoader, and getLoadTask hands loadTask to the retry path.
	 */
	private final Runnable loadTask = new WeiboDetailHtmlLoader(this);
	private final Runnable commentLoader = new WeiboDetailLoadTask(this);
	private final Dialog progressDialog;
	private final WebView webView;
	private final ListView listView;
	private final RowAdapter firstTabAdapter = new RowAdapter();
	private final RowAdapter secondTabAdapter = new RowAdapter();
	private final String weiboId;
	private ContentShowInfo pageData;
	private WeiboDetailResult detailResult;
	/**
	 * 1 is the comments tab and 2 the forwards tab, the numbers given to tab(); the page starts on
	 * comments, matching the adapter set in the constructor.
	 */
	private int currentTab = 1;
	/**
	 * One page counter per tab; renderContent resets both to 1, and the loaders move them through
	 * the setters.
	 */
	private int firstTabPage = 1;
	private int secondTabPage = 1;
	private boolean loading;

	public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		// Joins zid and actionId with a dash: zid 12 and actionId 345 give "12-345", and
		// getWeiboId appends the tab to it.
		weiboId = item.zid + "-" + item.actionId;
		progressDialog = LoadingDialog.create(activity);
		MyScrollViewTo scroll = new MyScrollViewTo(activity);
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		webView = new WebView(activity);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the WebView takes the full width and the
		// height of its content.
		page.addView(webView, new LinearLayout.LayoutParams(-1, -2));
		LinearLayout tabs = new LinearLayout(activity);
		// Width 0 with weight 1 on each button splits the row evenly between the two tabs.
		tabs.addView(tab(R.string.Comments, 1), new LinearLayout.LayoutParams(0, -2, 1));
		tabs.addView(tab(R.string.Forwards, 2), new LinearLayout.LayoutParams(0, -2, 1));
		page.addView(tabs);
		listView = new ListView(activity);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the loading row reacts to a tap; tapping a comment does nothing.
				if (parent.getItemAtPosition(position) instanceof LoadingItem)
					loadComments();
			}
		});
		// Inside a scroll view a wrap-content list does not size to all its rows, so a tab switch
		// sets an explicit height through setListViewHeightBasedOnChildren.
		page.addView(listView, new LinearLayout.LayoutParams(-1, -2));
		scroll.addView(page);
		addView(scroll, new LayoutParams(-1, -1));
		listView.setAdapter(firstTabAdapter);
		// Overwrites whatever callbacks the activity had, so the activity's refresh and reload now
		// reach this page.
		activity.refreshCallback = new WeiboDetailRefreshCallback(this);
		activity.reloadCallback = new WeiboDetailReloadCallback(this);
		// The fetch starts from the constructor, so the page begins loading as soon as it is
		// created.
		loadPage(this, activity);
	}

	private Button tab(int text, final int number) {
		Button tab = new Button(activity);
		tab.setText(text);
		tab.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The tab is stored before any load, so getWeiboId asks for this tab's comments.
				currentTab = number;
				RowAdapter adapter = number == 1 ? firstTabAdapter : secondTabAdapter;
				listView.setAdapter(adapter);
				setListViewHeightBasedOnChildren(listView);
				// A tab whose only row is the loading row has no page loaded yet, so switching to
				// it fetches its first page; a tab that already has comments just shows them.
				if (adapter.items.size() == 1 && adapter.items.get(0) instanceof LoadingItem)
					loadComments();
			}
		});
		return tab;
	}

	/** Loads the current tab's next page of comments. */
	void loadComments() {
		// The dialog is shown on the calling thread, so this must run on the UI thread;
		// renderContent and the click handlers call it there.
		progressDialog.show();
		new Thread(commentLoader).start();
	}

	/** Loads the post (and then its first comments) again. */
	public static void loadPage(WeiboDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loadTask).start();
	}

	/** Shows the post's HTML and loads the current tab's comments from the first page again (both tabs start over); called from the loading thread. */
	public static void renderContent(final WeiboDetailPageView view, final BaseActivity activity, final String html) {
		view.handler.post(new Runnable() {
			public void run() {
				activity.showContentInfo(view.pageData);
				view.webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
				// Both tabs start over, not just the current one, so switching to the other tab
				// after a reload fetches its first page again through the single-loading-row check
				// in tab().
				for (RowAdapter adapter : new RowAdapter[] { view.firstTabAdapter, view.secondTabAdapter }) {
					adapter.items.clear();
					adapter.items.add(new LoadingItem(activity.getString(R.string.LoadingMore)));
					adapter.notifyDataSetChanged();
				}
				view.firstTabPage = view.secondTabPage = 1;
				// Only the current tab is fetched now; the other waits until it is chosen.
				view.loadComments();
			}
		});
	}

	/** A failed response for the post: its actions, Retry unless the response forbids it, Cancel. */
	public void handleResult(BaseActivity activity, ActionResult result) {
		showError(activity, result);
	}

	public void showError(BaseActivity activity, ActionResult result) {
		// Clears the loading flag and dismisses the progress dialog first, so the dialog of
		// choices does not sit under it.
		loading = false;
		progressDialog.dismiss();
		// The choices come from ContentShowView.actionChoices, and the listener is given the same
		// array along with the result.
		CharSequence[] items = ContentShowView.actionChoices(activity, result);
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(result.message).setItems(items, new WeiboDetailActionDialogListener(this, result, activity, items)).show();
	}

	/** Makes the list as tall as its rows, since it sits in a scroll view. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		int height = 0;
		// Asks the adapter for a new view of each row, with convertView null, measures it at no
		// more than the screen width with unbounded height, and sums the heights.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			row.measure(MeasureSpec.makeMeasureSpec(activity.screenWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Adds one divider per gap between rows: 3 rows of 40 px with a 1 px divider give 120 + 2
		// = 122, and Math.max keeps an empty list at 0 instead of minus one divider.
		params.height = height + list.getDividerHeight() * Math.max(0, list.getAdapter().getCount() - 1);
		list.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	public static BaseActivity getContext(WeiboDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getItem(WeiboDetailPageView view) {
		return view.item;
	}

	public static ContentShowInfo getPageData(WeiboDetailPageView view) {
		return view.pageData;
	}

	public static void setPageData(WeiboDetailPageView view, ContentShowInfo data) {
		view.pageData = data;
	}

	public static WeiboDetailResult getDetailResult(WeiboDetailPageView view) {
		return view.detailResult;
	}

	public static void setDetailResult(WeiboDetailPageView view, WeiboDetailResult result) {
		view.detailResult = result;
	}

	public static int getCurrentTab(WeiboDetailPageView view) {
		return view.currentTab;
	}

	public static RowAdapter getFirstTabAdapter(WeiboDetailPageView view) {
		return view.firstTabAdapter;
	}

	public static RowAdapter getSecondTabAdapter(WeiboDetailPageView view) {
		return view.secondTabAdapter;
	}

	public static int getFirstTabPage(WeiboDetailPageView view) {
		return view.firstTabPage;
	}

	public static void setFirstTabPage(WeiboDetailPageView view, int page) {
		view.firstTabPage = page;
	}

	public static int getSecondTabPage(WeiboDetailPageView view) {
		return view.secondTabPage;
	}

	public static void setSecondTabPage(WeiboDetailPageView view, int page) {
		view.secondTabPage = page;
	}

	/** The post's id with the tab whose comments are asked for. */
	public static String getWeiboId(WeiboDetailPageView view) {
		// For zid 12 and actionId 345 on the forwards tab this returns "12-345&Tab=2".
		return view.weiboId + "&Tab=" + view.currentTab;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return view.listView;
	}

	/** The post's loader: what Retry runs. */
	public static Runnable getLoadTask(WeiboDetailPageView view) {
		return view.loadTask;
	}

	public static Dialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
