/*
 * Builds the nearby-shop screen: a search row (icon, a single-line input with a search action key,
 * and a label that opens a district picker) above a shop list that fills the remaining height.
 * bind takes the first page from a ShopListResult, copies its shops into the shared list and posts
 * a ShopListUpdateTask to show them. The search listeners, the picker's item listener, the scroll
 * and item listeners and ShopSearchLoadTask all receive this view and read or change its paging
 * state (current page, page count, last item index, loading flag, keyword, chosen category)
 * through the static accessors. bind must run before any of them.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.AroundShopAdapter;
import unnamed.CategoryAdapter;
import unnamed.CategoryItemClickListener;
import unnamed.CityInfo;
import unnamed.DialogDismissListener;
import unnamed.ScrollStateListener;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopInfo;
import unnamed.ShopItemClickListener;
import unnamed.ShopListResult;
import unnamed.ShopScrollListener;
import unnamed.ShopSearchLoadTask;

/**
 * The shops nearby: a name search, a district filter and the shop list, paged ten at a time as it
 * is scrolled to its end.
 */
public class WeShopAroundView extends LinearLayout {

	/** The page this list was opened from. */
	public static class PageInfo {
		/**
		 * Starts as an empty string rather than null.
		 */
		public String url = "";
	}

	/**
	 * Static, so every instance shares it and it holds only the most recently shown picker; code
	 * that has only a view reaches it through getCategoryDialog.
	 */
	private static Dialog categoryDialog;
	public InputMethodManager inputMethodManager;
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * notifyLoaded posts through this main-looper handler, so list updates always run on the UI
	 * thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Final, so the adapter and the tasks always see the same list object; bind seeds it with the
	 * first page's shops.
	 */
	private final ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	private ArrayList<CityInfo> categories;
	private CityInfo category;
	private ListView shopList;
	private AroundShopAdapter shopAdapter;
	private ScrollStateListener scrollListener;
	private ShopListResult searchResult;
	/**
	 * Pages count from 1; one page is assumed until a result sets pageCount, and lastItemIndex -1
	 * means no position has been recorded yet.
	 */
	private int currentPage = 1, pageCount = 1, lastItemIndex = -1;
	private boolean loading, firstLoad = true;
	private String keyword = "";
	private TextView categoryLabel;
	private EditText searchInput;
	private ImageView searchHintIcon;
	/**
	 * A single task instance made with the view and handed out by getLoadTask for every load.
	 */
	private final Runnable loadTask = new ShopSearchLoadTask(this);
	private final PageInfo pageInfo = new PageInfo();

	public WeShopAroundView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void bind(BaseActivity activity, ArrayList<CityInfo> districts, ActionItem actionItem, ShopListResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		// Falls back to the districts of the first result when the caller passes null or an empty
		// list; for example, bind(a, null, item, r) uses r.districts.
		categories = districts == null || districts.isEmpty() ? result.districts : districts;
		inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		LinearLayout searchRow = new LinearLayout(activity);
		searchHintIcon = new ImageView(activity);
		searchHintIcon.setImageResource(R.drawable.weshop_search_icon);
		searchRow.addView(searchHintIcon);
		searchInput = new EditText(activity);
		searchInput.setSingleLine(true);
		searchInput.setHint(R.string.weshop_plese_enter_shopname);
		searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchInput.setCursorVisible(false);
		searchInput.setOnClickListener(new SearchBoxClickListener(this));
		searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
		searchInput.addTextChangedListener(new SearchTextWatcher(this));
		// Width 0 with weight 1 lets the input take whatever width the icon and the category label
		// leave.
		searchRow.addView(searchInput, new LayoutParams(0, -2, 1));
		categoryLabel = new TextView(activity);
		categoryLabel.setPadding(16, 16, 16, 16);
		// Shows the first district's name, or nothing when there are none; the category field
		// itself stays null until setCategory is called.
		categoryLabel.setText(categories.isEmpty() ? "" : categories.get(0).name);
		categoryLabel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Each tap builds a new list and dialog and overwrites the static reference, so
				// only the latest picker can be reached and dismissed through it.
				ListView list = new ListView(getContext());
				list.setAdapter(new CategoryAdapter(WeShopAroundView.this, WeShopAroundView.this.activity, categories));
				list.setOnItemClickListener(new CategoryItemClickListener(WeShopAroundView.this));
				categoryDialog = new AlertDialog.Builder(getContext()).setView(list).show();
			}
		});
		searchRow.addView(categoryLabel);
		addView(searchRow);
		shopList = new ListView(activity);
		// The ShopScrollListener is wrapped in a ScrollStateListener; getScrollListener returns
		// the wrapper, not the inner listener.
		scrollListener = new ScrollStateListener(new ShopScrollListener(this));
		shopList.setOnScrollListener(scrollListener);
		shopList.setOnItemClickListener(new ShopItemClickListener(this));
		// Height 0 with weight 1 makes the list fill all the height below the search row.
		addView(shopList, new LayoutParams(-1, 0, 1));
		searchResult = result;
		// Copies the first page's shops into the shared list instead of keeping result.shops
		// itself.
		shops.addAll(result.shops);
		notifyLoaded(this);
	}

	/**
	 * Only advances the counter; it neither checks it against pageCount nor starts a load.
	 */
	public static void nextPage(WeShopAroundView v) {
		v.currentPage++;
	}

	/** Shows the loaded page (on the main thread). */
	public static void notifyLoaded(WeShopAroundView v) {
		// Posting defers the update to the main thread, so a load finishing on a background thread
		// may call this.
		v.handler.post(new unnamed.ShopListUpdateTask(v));
	}

	/**
	 * The OK button gets a DialogDismissListener built with this view, so closing the message can
	 * act on the list.
	 */
	public static void showError(WeShopAroundView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.Ok, new DialogDismissListener(v)).show();
	}

	public static Dialog getCategoryDialog() {
		return categoryDialog;
	}

	public static BaseActivity getActivity(WeShopAroundView v) {
		return v.activity;
	}

	public static ArrayList<ShopInfo> getShops(WeShopAroundView v) {
		return v.shops;
	}

	public static ListView getShopList(WeShopAroundView v) {
		return v.shopList;
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView v) {
		return v.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView v, AroundShopAdapter adapter) {
		v.shopAdapter = adapter;
	}

	public static ScrollStateListener getScrollListener(WeShopAroundView v) {
		return v.scrollListener;
	}

	public static ShopListResult getSearchResult(WeShopAroundView v) {
		return v.searchResult;
	}

	public static void setSearchResult(WeShopAroundView v, ShopListResult result) {
		v.searchResult = result;
	}

	public static int getCurrentPage(WeShopAroundView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(WeShopAroundView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(WeShopAroundView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopAroundView v, int count) {
		v.pageCount = count;
	}

	public static int getLastItemIndex(WeShopAroundView v) {
		return v.lastItemIndex;
	}

	public static void setLastItemIndex(WeShopAroundView v, int index) {
		v.lastItemIndex = index;
	}

	public static boolean isLoading(WeShopAroundView v) {
		return v.loading;
	}

	public static void setLoading(WeShopAroundView v, boolean loading) {
		v.loading = loading;
	}

	public static void setFirstLoad(WeShopAroundView v, boolean firstLoad) {
		v.firstLoad = firstLoad;
	}

	public static String getKeyword(WeShopAroundView v) {
		return v.keyword;
	}

	public static void setKeyword(WeShopAroundView v, String keyword) {
		v.keyword = keyword;
	}

	public static ArrayList<CityInfo> getCategories(WeShopAroundView v) {
		return v.categories;
	}

	public static CityInfo getCategory(WeShopAroundView v) {
		return v.category;
	}

	public static void setCategory(WeShopAroundView v, CityInfo category) {
		v.category = category;
	}

	public static TextView getCategoryLabel(WeShopAroundView v) {
		return v.categoryLabel;
	}

	public static EditText getSearchInput(WeShopAroundView v) {
		return v.searchInput;
	}

	public static View getSearchHintIcon(WeShopAroundView v) {
		return v.searchHintIcon;
	}

	public static Runnable getLoadTask(WeShopAroundView v) {
		return v.loadTask;
	}

	public static PageInfo getPageInfo(WeShopAroundView v) {
		return v.pageInfo;
	}
}
