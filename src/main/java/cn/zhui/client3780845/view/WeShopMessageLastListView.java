/*
 * Shows the list of recent conversations. bindData stores the activity, registers a result
 * listener on it and applies the first page through onPageLoaded. onPageLoaded clears loading,
 * records the page count and posts a LastListUpdateTask to the main thread. Paging state
 * (pageIndex, totalPages and loading) and the pending page in loadResult are shared with the
 * helper classes through static accessors: incrementPage marks a request and onPageLoaded marks
 * its end.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.CommentCallback;
import unnamed.LastListActivityResultListener;
import unnamed.LastListDismissListener;
import unnamed.LastListLoadTask;
import unnamed.LastListScrollListener;
import unnamed.LastListUpdateTask;
import unnamed.LastMessage;
import unnamed.LastMessageAdapter;
import unnamed.LastMessagePage;

/**
 * The recent conversations (type 241): one row per user with the last message and the unread
 * count; the next page loads at the list's end, and a closed chat reloads the list.
 */
public class WeShopMessageLastListView extends RelativeLayout {

	private BaseActivity activity;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	private final View footerView;
	/**
	 * The scroll listener is wrapped in a CommentCallback, and that same instance is set on the
	 * list. It is built in a field initializer, so it receives this view before listView is
	 * assigned.
	 */
	private final CommentCallback messageSource = new CommentCallback(new LastListScrollListener(this));
	private final ArrayList<LastMessage> messageList = new ArrayList<LastMessage>();
	/**
	 * The input pattern parses full timestamps; the output pattern keeps month, day, hour and
	 * minute, dropping the year and seconds.
	 */
	private final SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final SimpleDateFormat outputDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	private final Runnable loadTask = new LastListLoadTask(this);
	private LastMessageAdapter listAdapter;
	/**
	 * Volatile so that a page stored from another thread is seen by the thread that reads it.
	 */
	private volatile LastMessagePage loadResult;
	private volatile boolean loading;
	/**
	 * Starts at 1, the page bindData shows.
	 */
	private int pageIndex = 1;
	/**
	 * Stays 0 until the first page arrives.
	 */
	private int totalPages;

	public WeShopMessageLastListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_message_last, this);
		listView = (ListView) findViewById(R.id.message_last_list);
		footerView = findViewById(R.id.message_last_footer);
		listView.setOnScrollListener(messageSource);
	}

	/** Shows the first page that the load task fetched. */
	public void bindData(BaseActivity activity, LastMessagePage page) {
		this.activity = activity;
		activity.activityResultListener = new LastListActivityResultListener(this);
		// The first page goes through the same field and method as any later page.
		loadResult = page;
		onPageLoaded(this);
	}

	/** A page came: loading ends, the page count is known, and the rows go in on the UI thread. */
	public static void onPageLoaded(WeShopMessageLastListView v) {
		// Cleared before the rows are applied on the UI thread, so between those two moments the
		// view already reads as not loading.
		v.loading = false;
		// A page must carry paging data; if loadResult or its paging is null, this line throws.
		v.totalPages = v.loadResult.paging.pageCount;
		// A new update task is posted for each page.
		v.handler.post(new LastListUpdateTask(v));
	}

	public static void showMessage(WeShopMessageLastListView v, BaseActivity activity, String message) {
		// The footer is hidden before the dialog appears, so the loading row is gone while the
		// message shows.
		v.footerView.setVisibility(View.GONE);
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new LastListDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static View getFooterView(WeShopMessageLastListView v) {
		return v.footerView;
	}

	public static CommentCallback getMessageSource(WeShopMessageLastListView v) {
		return v.messageSource;
	}

	public static ArrayList<LastMessage> getMessageList(WeShopMessageLastListView v) {
		return v.messageList;
	}

	public static LastMessageAdapter getListAdapter(WeShopMessageLastListView v) {
		return v.listAdapter;
	}

	public static void setAdapter(WeShopMessageLastListView v, LastMessageAdapter adapter) {
		v.listAdapter = adapter;
	}

	public static LastMessagePage getLoadResult(WeShopMessageLastListView v) {
		return v.loadResult;
	}

	public static void setLoadResult(WeShopMessageLastListView v, LastMessagePage result) {
		v.loadResult = result;
	}

	public static Runnable getLoadTask(WeShopMessageLastListView v) {
		return v.loadTask;
	}

	public static SimpleDateFormat getInputDateFormat(WeShopMessageLastListView v) {
		return v.inputDateFormat;
	}

	public static SimpleDateFormat getOutputDateFormat(WeShopMessageLastListView v) {
		return v.outputDateFormat;
	}

	public static int getPageIndex(WeShopMessageLastListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageLastListView v, int index) {
		v.pageIndex = index;
	}

	/** Marks a load as started for the next page. */
	public static void incrementPage(WeShopMessageLastListView v) {
		// Sets loading and advances the page in one step, so the two never disagree.
		v.loading = true;
		v.pageIndex++;
	}

	public static int getTotalPages(WeShopMessageLastListView v) {
		return v.totalPages;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}
}
