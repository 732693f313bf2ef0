/*
 * Hosts a single chat. The constructor inflates the layout and connects scrolling, sending and
 * taps on the picture container to helper listeners. bindData stores the activity and the chat
 * target, installs callbacks on the activity and shows the first page. Each page is handed over
 * through the volatile historyPage field and applied in a runnable posted to a main-looper
 * Handler, which appends the page's attachments to pictureList and runs a HistoryUpdateTask.
 * Paging is split between pageIndex (the page requested) and loadedIndex (the page last shown),
 * and the loading flag is cleared only through setLoading. The static accessors give the helper
 * classes access to all of this private state.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.HistoryAttachment;
import unnamed.HistoryFinishListener;
import unnamed.HistoryLoadTask;
import unnamed.MessageSendListener;
import unnamed.HistoryMessage;
import unnamed.HistoryMessageAdapter;
import unnamed.HistoryPage;
import unnamed.HistoryUpdateTask;
import unnamed.KeyActionListener;
import unnamed.MessageDismissListener;
import unnamed.MessageScrollListener;
import unnamed.MessageTarget;
import unnamed.NoopClickListener;
import unnamed.ResultOnCloseListener;

/**
 * The chat with one user (type 240): older pages load when the list reaches its top, sent
 * messages are added at the bottom, and an attachment opens in a preview that slides in.
 */
public class WeShopMessageHistroyListView extends RelativeLayout {

	/**
	 * Public and never assigned in this class, so whoever uses it must set it first.
	 */
	public HistoryMessageAdapter adapter;
	private BaseActivity activity;
	private MessageTarget params;
	/**
	 * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	private final MySendMessage messageInput;
	private final View pictureContainer;
	/**
	 * Never replaced, so anyone holding it through getMessageList sees later additions.
	 */
	private final ArrayList<HistoryMessage> messageList = new ArrayList<HistoryMessage>();
	/**
	 * Grows by each page's attachments in arrival order and is never cleared here.
	 */
	private final ArrayList<HistoryAttachment> pictureList = new ArrayList<HistoryAttachment>();
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * A single Runnable is reused for every load. It is built in a field initializer, before
	 * listView and the other final views are assigned, so its constructor must not read them.
	 */
	private final Runnable loadTask = new HistoryLoadTask(this);
	/**
	 * Volatile so that a page stored from another thread is seen by the thread that reads it.
	 */
	private volatile HistoryPage historyPage;
	private volatile boolean loading;
	/**
	 * Starts at 1 because bindData shows the first page itself.
	 */
	private int pageIndex = 1;
	/**
	 * Stays 0 until setPageIndex records a shown page, and isAllLoaded compares it with pageCount.
	 */
	private int loadedIndex;
	private int pageCount;
	private String currentTime;
	private String lastTime;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_message_history, this);
		listView = (ListView) findViewById(R.id.message_history_list);
		messageInput = (MySendMessage) findViewById(R.id.message_send);
		pictureContainer = findViewById(R.id.message_picture_container);
		pictureContainer.setOnClickListener(new NoopClickListener(this));
		listView.setOnScrollListener(new MessageScrollListener(this));
		messageInput.setOnSendListener(new MessageSendListener(this));
	}

	/** Shows the first page that the load task fetched, for the chat that item names. */
	public void bindData(BaseActivity activity, ActionItem item, HistoryPage page) {
		this.activity = activity;
		// The chat target is parsed from the item's action parameter.
		params = new MessageTarget(item.actionParam);
		activity.historyCallback = new HistoryFinishListener(this);
		final ResultOnCloseListener onClose = new ResultOnCloseListener(this);
		// On a key event the result-on-close handling runs first and the activity finishes
		// afterwards, so the close listener acts while the screen still exists.
		activity.keyActionListener = new KeyActionListener() {
			public void onKey(int keyCode) {
				onClose.onKey(keyCode);
				getActivity(WeShopMessageHistroyListView.this).finish();
			}
		};
		// The same hand-off a later load uses: store the page, mark loading, then apply it.
		historyPage = page;
		loading = true;
		onPageLoaded(this);
	}

	/** A page came: its pictures join the preview's list and its messages go in on the UI thread. */
	public static void onPageLoaded(final WeShopMessageHistroyListView v) {
		// The page is read once, before posting, so the runnable applies this page even if
		// historyPage is replaced before it runs.
		final HistoryPage page = v.historyPage;
		v.handler.post(new Runnable() {
			public void run() {
				// Attachments are appended before the update task runs.
				v.pictureList.addAll(page.attachments);
				new HistoryUpdateTask(v).run();
			}
		});
	}

	/** Readies a retry from the placeholder row: the page after the last one shown. */
	public static void resetFooter(WeShopMessageHistroyListView v) {
		v.loading = true;
		// For example, loadedIndex 3 gives pageIndex 4, whatever pageIndex had moved to in the
		// meantime.
		v.pageIndex = v.loadedIndex + 1;
	}

	/** Marks a load as started for the next older page. */
	public static void incrementPageIndex(WeShopMessageHistroyListView v) {
		v.loading = true;
		// Unlike resetFooter, this advances from the last page requested, not the last page shown.
		v.pageIndex++;
	}

	public static void showMessage(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new MessageDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static MessageTarget getParams(WeShopMessageHistroyListView v) {
		return v.params;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static MySendMessage getMessageInput(WeShopMessageHistroyListView v) {
		return v.messageInput;
	}

	public static ArrayList<HistoryMessage> getMessageList(WeShopMessageHistroyListView v) {
		return v.messageList;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static HistoryPage getHistoryPage(WeShopMessageHistroyListView v) {
		return v.historyPage;
	}

	public static void setHistoryPage(WeShopMessageHistroyListView v, HistoryPage page) {
		v.historyPage = page;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	/** True when no older page remains to be shown (the one loading counts as remaining). */
	public static boolean isAllLoaded(WeShopMessageHistroyListView v) {
		// For example, 0 of 0 counts as all loaded, while 2 of 3 does not.
		return v.loadedIndex >= v.pageCount;
	}

	public static int getPageIndex(WeShopMessageHistroyListView v) {
		return v.pageIndex;
	}

	/** The page just shown. */
	public static void setPageIndex(WeShopMessageHistroyListView v, int index) {
		v.pageIndex = index;
		// Both fields move together, so after a page is shown, resetFooter asks for the page after
		// it.
		v.loadedIndex = index;
	}

	public static int getPageCount(WeShopMessageHistroyListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int count) {
		v.pageCount = count;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	/** The time that message ages are measured against: the newest message's. */
	public static String getCurrentTime(WeShopMessageHistroyListView v) {
		return v.currentTime;
	}

	public static void setPageTime(WeShopMessageHistroyListView v, String time) {
		// Writes currentTime, the field that getCurrentTime returns.
		v.currentTime = time;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void updateLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	public static List<HistoryAttachment> getPictureList(WeShopMessageHistroyListView v) {
		return v.pictureList;
	}

	public static View getPictureContainer(WeShopMessageHistroyListView v) {
		return v.pictureContainer;
	}

	public static ImageView getPictureView(WeShopMessageHistroyListView v) {
		// Each of these getters looks the view up again on every call.
		return (ImageView) v.findViewById(R.id.message_picture);
	}

	public static TextView getPictureName(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.message_picture_name);
	}

	public static TextView getPictureTime(WeShopMessageHistroyListView v) {
		return (TextView) v.findViewById(R.id.message_picture_time);
	}

	public static View getArrowView(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_picture_arrow);
	}

	public static View getCloseButton(WeShopMessageHistroyListView v) {
		return v.findViewById(R.id.message_picture_close);
	}
}
