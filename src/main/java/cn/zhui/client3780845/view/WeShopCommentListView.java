package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.CommentPage;
import unnamed.DismissDialogClickListener2;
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
	private volatile CommentPage latestPage;
	private final ArrayList<FeedItem> comments = new ArrayList<FeedItem>();
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	private final EditText commentInput;
	private final ImageView filterButton;
	private final InputMethodManager inputMethodManager;
	private LoadingDialog progressDialog;
	private volatile boolean selfMode;
	private volatile boolean refreshing;
	private volatile boolean loading;
	private int page = 1;
	private int pageCount;
	private String replyName;
	private long replyId;
	private long replyUserId;

	public WeShopCommentListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_comment_list, this);
		listView = (ListView) findViewById(R.id.comment_list);
		commentInput = (EditText) findViewById(R.id.comment_input);
		filterButton = (ImageView) findViewById(R.id.comment_filter);
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Shows the first page that the load task fetched for item. */
	public void bindData(BaseActivity activity, ActionItem item, CommentPage first) {
		this.activity = activity;
		request = item.copy();
		baseUrl = item.actionParam;
		progressDialog = LoadingDialog.create(activity);
		latestPage = first;
		page = first.paging.currentPage;
		pageCount = first.paging.pageCount;
	}

	public static void showError(WeShopCommentListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new DismissDialogClickListener2(v)).show();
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
