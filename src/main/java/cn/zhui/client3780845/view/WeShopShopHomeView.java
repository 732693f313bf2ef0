/*
 * A shop's home page, built in code by bind: a search box, banners, a scrolling row of category
 * labels, a no-result message and the goods list. The search box starts unfocusable; a tap widens
 * it and then brings up the keyboard. Tapping a category or searching reloads from page 1, and
 * scrolling to the list's end loads the next page. Loads run on worker threads through
 * SearchRequestTask, which reaches the list, rows, items and paging fields through the static
 * accessors. Each dismissal of the progress dialog posts a refresher. buildRows pairs the goods
 * two to a row, either from scratch or after the rows already shown.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ShopHomeErrorDismissListener;
import unnamed.LayoutParamsUpdater;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterEntry;
import unnamed.SearchActionListener;
import unnamed.SearchBoxTouchListener;
import unnamed.SearchBoxTouchResetListener;
import unnamed.SearchTouchListener;
import unnamed.ShopHomeAdapter;
import unnamed.SearchRequestTask;
import unnamed.ShopCategory;
import unnamed.ShopHomeItem;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeRefresher;
import unnamed.ViewLayoutParamsUpdater;
import unnamed.ShopHomeResponse;
import unnamed.ShowKeyboardTask;

/**
 * A shop's home: a search box, the banners, the goods categories and the two-column goods grid,
 * which pages on (20 a page) as it is scrolled to its end.
 */
public class WeShopShopHomeView extends LinearLayout {

	/** The goods list; lastPage is set once the last page has been loaded. */
	public static class GoodsListView extends ListView {
		/**
		 * Set by bind from the paging info; while true, the scroll listener starts no further
		 * page.
		 */
		public boolean lastPage;

		GoodsListView(Context context) {
			super(context);
		}
	}

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Bound to the main looper, so worker threads and the timer task can post view work to it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog progressDialog;
	private GoodsListView listView;
	private TextView noResultText;
	private EditText searchEdit;
	private ShopHomeAdapter listAdapter;
	/**
	 * The grid rows now shown, each holding up to two goods.
	 */
	private ArrayList<ShopHomeItem> rows = new ArrayList<ShopHomeItem>();
	/**
	 * Every goods entry loaded so far; search clears it.
	 */
	private final ArrayList<PersonalCenterEntry> allItems = new ArrayList<PersonalCenterEntry>();
	/**
	 * currentPage and pageCount come from the response's paging; position is only stored, by
	 * setPosition.
	 */
	private int currentPage = 1, pageCount = 1, position;
	/**
	 * reloadAll, set by search, makes the next buildRows start with no rows; editing guards
	 * expandSearch.
	 */
	private boolean reloadAll, searching, editing;
	private String keywords = "";
	private long categoryId;

	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ActionItem actionItem, ShopHomeResponse home) {
		this.activity = activity;
		this.actionItem = actionItem;
		progressDialog = LoadingDialog.create(activity);
		progressDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
			public void onDismiss(android.content.DialogInterface dialog) {
				// Posted whenever the progress dialog is dismissed, by whatever dismisses it.
				handler.post(new ShopHomeRefresher(WeShopShopHomeView.this));
			}
		});
		// The header title is changed only when the shop name is not empty.
		if (home.shopName.length() > 0)
			activity.setHeaderTitle(home.shopName, null);
		RelativeLayout searchBox = new RelativeLayout(activity);
		searchEdit = new EditText(activity);
		searchEdit.setHint(R.string.weshop_search_goods);
		searchEdit.setSingleLine(true);
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		// Unfocusable at first, so a tap runs expandSearch instead of opening the keyboard;
		// expandSearch makes it focusable.
		searchEdit.setFocusable(false);
		searchEdit.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				expandSearch();
			}
		});
		searchEdit.setOnEditorActionListener(new SearchActionListener(this));
		searchBox.addView(searchEdit, new RelativeLayout.LayoutParams(-2, -2));
		searchBox.setOnTouchListener(new SearchBoxTouchListener(this));
		// Replaces the activity's touch listener with one tied to this view.
		activity.touchEventListener = new SearchTouchListener(this);
		addView(searchBox);
		if (!home.banners.isEmpty()) {
			LinearLayout banners = new LinearLayout(activity);
			for (PersonalCenterEntry banner : home.banners) {
				ImageView image = new ImageView(activity);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Each banner loads its first image, or "" when it has none, at screen width.
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, banner.images.isEmpty() ? "" : banner.images.get(0), activity.screenWidth), image, activity.defaultImage, activity.screenWidth, 0, null, 0);
				// Banners share the row's width equally and are a third of the screen width tall,
				// e.g. 360 px on a 1080 px screen.
				banners.addView(image, new LayoutParams(0, activity.screenWidth / 3, 1));
			}
			addView(banners);
		}
		LinearLayout categories = new LinearLayout(activity);
		for (final ShopCategory category : home.categories) {
			TextView label = new TextView(activity);
			label.setText(category.name);
			label.setPadding(20, 16, 20, 16);
			label.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Picking a category clears the keywords and the box, posts a change of the
					// box back to wrap-content width, and searches that category from page 1 with
					// an empty tag.
					categoryId = category.id;
					keywords = "";
					searchEdit.setText("");
					handler.post(new ViewLayoutParamsUpdater(WeShopShopHomeView.this, new RelativeLayout.LayoutParams(-2, -2)));
					search(categoryId, "", "");
				}
			});
			categories.addView(label);
		}
		HorizontalScrollView categoryScroll = new HorizontalScrollView(activity);
		categoryScroll.addView(categories);
		addView(categoryScroll);
		noResultText = new TextView(activity);
		noResultText.setText(R.string.weshop_no_goods_found);
		noResultText.setPadding(20, 40, 20, 40);
		noResultText.setVisibility(GONE);
		addView(noResultText);
		listView = new GoodsListView(activity);
		listView.setDivider(null);
		listView.setOnTouchListener(new SearchBoxTouchResetListener(this));
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Example: 40 rows, first visible 35, 5 visible gives 40 ≥ 40, so the next page
				// loads. A showing progress dialog means a load is already running, so repeated
				// scroll callbacks start no second load.
				if (total > 0 && first + visible >= total && !listView.lastPage && !progressDialog.isShowing())
					nextPage();
			}
		});
		// Height 0 with weight 1 lets the list take the height the views above leave.
		addView(listView, new LayoutParams(-1, 0, 1));
		allItems.addAll(home.items);
		// allItems itself is passed, so buildRows starts from an empty list here.
		rows = buildRows(this, allItems);
		currentPage = home.paging.currentPage;
		pageCount = home.paging.pageCount;
		// Example: page 1 of 1 marks the list as complete at once, so scrolling never pages.
		listView.lastPage = currentPage >= pageCount;
		listAdapter = new ShopHomeAdapter(this, activity, rows);
		listView.setAdapter(listAdapter);
		// Posted, so it runs on the main thread after bind has returned.
		handler.post(new ShopHomeRefreshTask(this));
	}

	private void expandSearch() {
		// Only the first tap expands; setEditing(false) allows the next.
		if (editing)
			return;
		editing = true;
		// Match-parent width widens the search box to the full row.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
		handler.post(new LayoutParamsUpdater(this, params));
		searchEdit.setFocusableInTouchMode(true);
		searchEdit.setFocusable(true);
		searchEdit.requestFocus();
		// A new Timer runs the keyboard task 300 ms later on the timer's own thread.
		new Timer().schedule(new ShowKeyboardTask(this), 300);
	}

	/** Searches the shop's goods from the first page: category cid, tag and keywords. */
	public void search(long cid, String tag, String kw) {
		// Clears the loaded goods, returns to page 1 and sets reloadAll so the old rows are
		// dropped.
		allItems.clear();
		currentPage = 1;
		reloadAll = true;
		noResultText.setVisibility(GONE);
		progressDialog.show();
		// This request uses the given cid, tag and keywords; nextPage later uses the categoryId
		// and keywords fields with an empty tag.
		new Thread(new SearchRequestTask(this, cid, tag, kw)).start();
	}

	private void nextPage() {
		// The page number is advanced before the load starts.
		currentPage++;
		progressDialog.show();
		new Thread(new SearchRequestTask(this, categoryId, "", keywords)).start();
	}

	/** Pairs the goods into grid rows: all of them anew on a reload, else after the rows shown. */
	public static ArrayList<ShopHomeItem> buildRows(WeShopShopHomeView v, ArrayList<PersonalCenterEntry> items) {
		// Starts empty on a reload or when given allItems itself; otherwise it copies the current
		// rows, sharing the same row objects, so filling the last row's right slot changes a row
		// already shown. Example: rows [A,B],[C,–] plus D, E, F give [A,B],[C,D],[E,F].
		ArrayList<ShopHomeItem> result = v.reloadAll || items == v.allItems ? new ArrayList<ShopHomeItem>() : new ArrayList<ShopHomeItem>(v.rows);
		for (PersonalCenterEntry entry : items) {
			ShopHomeItem last = result.isEmpty() ? null : result.get(result.size() - 1);
			// A row with an empty right slot takes the next entry before a new row is started.
			if (last != null && last.right == null) {
				last.right = entry;
			} else {
				ShopHomeItem row = new ShopHomeItem(v);
				row.left = entry;
				result.add(row);
			}
		}
		return result;
	}

	/** Shows the no-result message when a search found nothing. */
	public static void refresh(WeShopShopHomeView v) {
		// Only allItems decides, so the message shows whenever no goods are loaded.
		v.noResultText.setVisibility(v.allItems.isEmpty() ? VISIBLE : GONE);
	}

	public static void showError(WeShopShopHomeView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new ShopHomeErrorDismissListener(v)).show();
	}

	public static BaseActivity getActivity(WeShopShopHomeView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopShopHomeView v) {
		return v.actionItem;
	}

	public static Handler getHandler(WeShopShopHomeView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopShopHomeView v) {
		return v.progressDialog;
	}

	public static GoodsListView getListView(WeShopShopHomeView v) {
		return v.listView;
	}

	public static ArrayList<ShopHomeItem> getRows(WeShopShopHomeView v) {
		return v.rows;
	}

	public static void setRows(WeShopShopHomeView v, ArrayList<ShopHomeItem> rows) {
		v.rows = rows;
	}

	public static ArrayList<PersonalCenterEntry> getAllItems(WeShopShopHomeView v) {
		return v.allItems;
	}

	public static int getCurrentPage(WeShopShopHomeView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopShopHomeView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopShopHomeView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopShopHomeView v, int count) {
		v.pageCount = count;
	}

	public static boolean isReloadAll(WeShopShopHomeView v) {
		return v.reloadAll;
	}

	public static void setReloadAll(WeShopShopHomeView v, boolean reloadAll) {
		v.reloadAll = reloadAll;
	}

	public static boolean isSearching(WeShopShopHomeView v) {
		return v.searching;
	}

	public static void setSearching(WeShopShopHomeView v, boolean searching) {
		v.searching = searching;
	}

	public static void setEditing(WeShopShopHomeView v, boolean editing) {
		v.editing = editing;
	}

	public static void setPosition(WeShopShopHomeView v, int position) {
		v.position = position;
		// Stores the position and scrolls the list so that row is selected.
		v.listView.setSelection(position);
	}

	public static String getKeywords(WeShopShopHomeView v) {
		return v.keywords;
	}

	public static void setKeywords(WeShopShopHomeView v, String keywords) {
		v.keywords = keywords;
	}

	public static long getCategoryId(WeShopShopHomeView v) {
		return v.categoryId;
	}

	public static EditText getSearchEdit(WeShopShopHomeView v) {
		return v.searchEdit;
	}

	public static ShopHomeAdapter getListAdapter(WeShopShopHomeView v) {
		return v.listAdapter;
	}

	public static void setListAdapter(WeShopShopHomeView v, ShopHomeAdapter adapter) {
		v.listAdapter = adapter;
	}

	/** What a touch on the page tells to close its popups. */
	public static BaseActivity getTouchTarget(WeShopShopHomeView v) {
		// Returns the host activity.
		return v.activity;
	}

	public static int getScreenWidth(WeShopShopHomeView v) {
		return v.activity.screenWidth;
	}
}
