/*
 * Shows a paged comment list from the weshop_comment_list layout, with an input, a send button and
 * a filter button. The constructor wires the XListView's pull-to-refresh and load-more, which set
 * page and refreshing and then post a task; the filter, which shows the progress dialog and runs
 * CommentLoader on a new thread; and send, which runs CommentSendTask on a new thread. bindData
 * then takes the first page, and it must run before any of these, since it creates the progress
 * dialog and sets the activity. Loaded pages return through onDataLoaded, and the tasks read and
 * change paging, mode and reply state through the static accessors.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.XListView;
import unnamed.ActionItem;
import unnamed.CommentCallback;
import unnamed.CommentListAdapter;
import unnamed.CommentListAppendTask;
import unnamed.CommentLoadTask;
import unnamed.CommentLoader;
import unnamed.CommentPage;
import unnamed.CommentRefreshTask;
import unnamed.CommentReloadTask;
import unnamed.CommentResultListener;
import unnamed.CommentRetryTask;
import unnamed.CommentSendTask;
import unnamed.CommentListDismissListener;
import unnamed.FeedItem;
import unnamed.LoadingDialog;

/**
 * The comments of an item or a post (types 220/222): pages of comments with refresh and load
 * more, a filter between all comments and one's own, and an input to comment or reply.
 */
public class WeShopCommentListView extends RelativeLayout {

	private BaseActivity activity;
	private ActionItem request;
	private String baseUrl;
	/**
	 * Volatile because worker threads store a fetched page here and the UI thread reads it.
	 */
	private volatile CommentPage latestPage;
	/**
	 * Final, so the adapter and the tasks share one list of shown comments.
	 */
	private final ArrayList<FeedItem> comments = new ArrayList<FeedItem>();
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final XListView listView;
	private CommentListAdapter adapter;
	/** None: the comment list pages through its XListView. */
	private CommentCallback commentCallback;
	private final EditText commentInput;
	private final ImageView filterButton;
	private final InputMethodManager inputMethodManager;
	private LoadingDialog progressDialog;
	/**
	 * These flags are volatile because they are set on one thread and read on another, such as the
	 * XListView callbacks and the loader threads.
	 */
	private volatile boolean selfMode;
	private volatile boolean refreshing;
	private volatile boolean loading;
	/**
	 * Counts from 1; it is reset to 1 on refresh and raised by one on load more, and pageCount
	 * comes from each page's paging data.
	 */
	private int page = 1;
	private int pageCount;
	/**
	 * The reply target is held in these three fields; the send task reads it through the getters.
	 */
	private String replyName;
	private long replyId;
	private long replyUserId;

	public WeShopCommentListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
		listView = (XListView) findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		filterButton = (ImageView) findViewById(R.id.comment_filter);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		final WeShopCommentListView v = this;
		listView.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				// State is set before the task is posted, so the task sees page 1 and refreshing
				// true.
				refreshing = true;
				page = 1;
				uiHandler.post(new CommentReloadTask(v));
			}

			public void onLoadMore() {
				refreshing = false;
				// Incremented before loading, so from page 2 the task asks for page 3.
				page++;
				uiHandler.post(new CommentRetryTask(v));
			}
		});
		filterButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View button) {
				progressDialog.show();
				new Thread(new CommentLoader(v)).start();
			}
		});
		findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
			public void onClick(View button) {
				new Thread(new CommentSendTask(v)).start();
			}
		});
	}

	/** Shows the first page that the load task fetched for item. */
	public void bindData(BaseActivity activity, ActionItem item, CommentPage first) {
		this.activity = activity;
		// Keeps item.copy() as the request, while baseUrl keeps item's own actionParam for
		// building filtered requests.
		request = item.copy();
		baseUrl = item.actionParam;
		progressDialog = LoadingDialog.create(activity);
		activity.activityResultListener = new CommentResultListener(this);
		latestPage = first;
		page = first.paging.currentPage;
		pageCount = first.paging.pageCount;
		// With currentPage 1 and pageCount 1 the list starts on its last page; with 1 of 3 it does
		// not.
		listView.isLastPage = page >= pageCount;
		// Goes through the same path as later pages, so the first page is appended on the UI
		// thread too.
		onDataLoaded(this);
	}

	/** A page came: its comments go in on the UI thread and the list's spinners stop. */
	public static void onDataLoaded(final WeShopCommentListView v) {
		// Two posts to the same looper run in order, so the comments are appended before the
		// spinners stop and refreshing is cleared.
		v.uiHandler.post(new CommentListAppendTask(v));
		v.uiHandler.post(new Runnable() {
			public void run() {
				v.refreshing = false;
				v.listView.stopRefresh();
				v.listView.stopLoadMore();
			}
		});
	}

	/** Loads the page that the list's state names (refresh: page 1; load more: the next). */
	public static void reloadComments(WeShopCommentListView v) {
		// Each call starts a new thread; the task reads page and refreshing to decide what to
		// fetch.
		new Thread(new CommentLoadTask(v)).start();
	}

	/** Loads page 1 again, after a comment was written elsewhere. */
	public static void refreshComments(WeShopCommentListView v) {
		new Thread(new CommentRefreshTask(v)).start();
	}

	/** Shows a short message from any thread. */
	public static void showToast(final WeShopCommentListView v, final int text) {
		// Toasts must be made on the UI thread, so the call is posted to the handler.
		v.uiHandler.post(new Runnable() {
			public void run() {
				Toast.makeText(v.activity, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Shows message in a dialog; a failed load also ends the list's spinners. */
	public static void showError(WeShopCommentListView v, BaseActivity activity, String message) {
		// Touches the list directly, so it must be called on the UI thread; both spinners stop
		// whichever load failed.
		v.listView.stopRefresh();
		v.listView.stopLoadMore();
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new CommentListDismissListener(v)).show();
	}

	public static BaseActivity getHostContext(WeShopCommentListView v) {
		return v.activity;
	}

	public static ActionItem getRequestInfo(WeShopCommentListView v) {
		return v.request;
	}

	/** The action's own parameters, without the filter. */
	public static String getBaseUrl(WeShopCommentListView v) {
		return v.baseUrl;
	}

	public static CommentPage latestPage(WeShopCommentListView v) {
		return v.latestPage;
	}

	public static void setCommentPage(WeShopCommentListView v, CommentPage page) {
		v.latestPage = page;
	}

	public static XListView listView(WeShopCommentListView v) {
		return v.listView;
	}

	public static CommentListAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
		v.adapter = adapter;
	}

	public static CommentCallback commentCallback(WeShopCommentListView v) {
		return v.commentCallback;
	}

	public static ArrayList<FeedItem> getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static Handler getUiHandler(WeShopCommentListView v) {
		return v.uiHandler;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static EditText getCommentInput(WeShopCommentListView v) {
		return v.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		return v.inputMethodManager;
	}

	public static ImageView getFilterButton(WeShopCommentListView v) {
		return v.filterButton;
	}

	public static boolean isSelfMode(WeShopCommentListView v) {
		return v.selfMode;
	}

	public static void setSelfMode(WeShopCommentListView v, boolean selfMode) {
		v.selfMode = selfMode;
	}

	public static boolean isRefreshing(WeShopCommentListView v) {
		return v.refreshing;
	}

	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
	}

	public static int getPage(WeShopCommentListView v) {
		return v.page;
	}

	public static void setPage(WeShopCommentListView v, int page) {
		v.page = page;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int count) {
		v.pageCount = count;
	}

	public static String getReplyName(WeShopCommentListView v) {
		return v.replyName;
	}

	public static void setReplyTarget(WeShopCommentListView v, String name) {
		v.replyName = name;
	}

	public static long getReplyId(WeShopCommentListView v) {
		return v.replyId;
	}

	public static void setReplyId(WeShopCommentListView v, long id) {
		v.replyId = id;
	}

	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
	}
}
