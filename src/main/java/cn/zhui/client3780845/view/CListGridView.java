/*
 * Stacks a tab row above a three-column grid that takes the remaining height. bind stores the
 * activity, a request built from the action, the params and the first page. It then posts a
 * GridViewRefresher to the handler, so the grid is filled after bind returns. Picking a tab goes
 * through setSelectedAction, which swaps the request, and reloadSelected, which resets the page to
 * 1, sets needsReset and starts the GridViewLoader on a new thread. All fields are private, so the
 * loader and refresher share this state only through the static accessors. Pictures and thumb
 * entries are held in two separate lists.
 */
package cn.zhui.client3780845.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.GridViewLoader;
import unnamed.GridViewRefresher;
import unnamed.ItemData;
import unnamed.ItemDialogClickListener;
import unnamed.ItemEntry;
import unnamed.ListData;
import unnamed.ListItemAdapter;
import unnamed.ListRequest;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * A grid of square pictures (items) or of thumbs (entries that open their children) under a row
 * of tabs, each tab loading its own list.
 */
public class CListGridView extends LinearLayout {

	/**
	 * getCellSize divides the activity's screen width by this count; for example, 1080 px gives
	 * 360 px cells.
	 */
	private static final int COLUMNS = 3;

	private BaseActivity activity;
	private ListRequest request;
	private String params;
	private ListData data;
	private final GridView tabView;
	private final GridView gridView;
	private final Handler handler = new Handler();
	private final ArrayList<ItemData> imageItems = new ArrayList<ItemData>();
	private final ArrayList<ItemEntry> thumbItems = new ArrayList<ItemEntry>();
	private final GridViewLoader loader = new GridViewLoader(this);
	private LoadingDialog progressDialog;
	/**
	 * Starts empty, so before any initTabs call updateTabs compares the new list against a size of
	 * 0.
	 */
	private ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
	private ListItemAdapter tabAdapter;
	private int page = 1;
	private int selectedIndex;
	private boolean needsReset;
	private boolean firstLoad = true;
	private boolean loading;

	public CListGridView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		tabView = new GridView(context);
		gridView = new GridView(context);
		gridView.setNumColumns(COLUMNS);
		addView(tabView, new LayoutParams(-1, -2));
		// A height of 0 with weight 1 lets the grid take all the height the tab row leaves.
		addView(gridView, new LayoutParams(-1, 0, 1));
	}

	/** Shows the first page that the load task brought; tabs and entries load in place. */
	public void bind(BaseActivity activity, ActionItem actionItem, String param, ListData data) {
		this.activity = activity;
		request = new ListRequest(actionItem);
		params = param;
		this.data = data;
		progressDialog = LoadingDialog.create(activity);
		postRefresh(this);
	}

	public void initTabs(ArrayList tabs) {
		this.tabs = tabs;
		// One column per tab puts every tab on a single row; Math.max keeps at least one column
		// when the list is empty.
		tabView.setNumColumns(Math.max(1, tabs.size()));
		tabAdapter = new ListItemAdapter(this, tabs);
		tabView.setAdapter(tabAdapter);
	}

	/** Offers the server's actions for a failed load, then a retry unless it forbids one. */
	public void showActionDialog(Activity activity, ActionResult result) {
		// One slot per server action, plus one for Retry unless noMore is set; 2 actions with
		// noMore false give 3 labels, with Retry last.
		CharSequence[] labels = new CharSequence[result.actions.size() + (result.noMore ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++)
			labels[i] = result.actions.get(i).title;
		if (!result.noMore)
			labels[labels.length - 1] = activity.getString(R.string.Retry);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(labels, new ItemDialogClickListener(this, result, activity, labels)).show();
	}

	/** Shows new tabs when the list sends others, keeping the selection otherwise. */
	public static void updateTabs(CListGridView v, ArrayList tabs) {
		// Only a non-empty list of a different size replaces the tabs. A list of the same size is
		// ignored even if its titles differ, so the current adapter and selection stay.
		if (!tabs.isEmpty() && tabs.size() != v.tabs.size())
			v.initTabs(tabs);
	}

	public static void setSelectedAction(CListGridView v, ActionItem action) {
		// indexOf matches by equals against the current tabs; an action not among them makes
		// selectedIndex -1.
		v.selectedIndex = v.tabs.indexOf(action);
		v.request = new ListRequest(action);
		// Rebinds the tab rows so they are redrawn with the new selectedIndex.
		v.tabAdapter.notifyDataSetChanged();
	}

	/** Loads the selected tab's list from page 1 in place of the grid. */
	public static void reloadSelected(CListGridView v) {
		// A running load makes this a no-op. No method in this class sets loading; it changes only
		// through setLoading.
		if (v.loading)
			return;
		v.page = 1;
		// Marks that the coming results replace the grid's contents; it is read through needsReset
		// and changed through setNeedsReset.
		v.needsReset = true;
		v.progressDialog.show();
		new Thread(v.loader).start();
	}

	public static void postRefresh(CListGridView v) {
		// The handler was created on the thread that built this view, so the refresh runs there
		// after the current call returns.
		v.handler.post(new GridViewRefresher(v));
	}

	public static BaseActivity getActivity(CListGridView v) {
		return v.activity;
	}

	public static ListData getData(CListGridView v) {
		return v.data;
	}

	public static void setData(CListGridView v, ListData data) {
		v.data = data;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	public static ArrayList getImageItems(CListGridView v) {
		return v.imageItems;
	}

	public static ArrayList getThumbItems(CListGridView v) {
		return v.thumbItems;
	}

	public static GridViewLoader getLoader(CListGridView v) {
		return v.loader;
	}

	public static int getPage(CListGridView v) {
		return v.page;
	}

	public static void setPage(CListGridView v, int page) {
		v.page = page;
	}

	public static String getParams(CListGridView v) {
		return v.params;
	}

	public static LoadingDialog getProgressDialog(CListGridView v) {
		return v.progressDialog;
	}

	public static ListRequest getRequest(CListGridView v) {
		return v.request;
	}

	public static int getSelectedIndex(CListGridView v) {
		return v.selectedIndex;
	}

	public static boolean needsReset(CListGridView v) {
		return v.needsReset;
	}

	public static void setNeedsReset(CListGridView v, boolean reset) {
		v.needsReset = reset;
	}

	public static void setFirstLoad(CListGridView v, boolean first) {
		v.firstLoad = first;
	}

	public static void setLoading(CListGridView v, boolean loading) {
		v.loading = loading;
	}

	/** A cell's side in px: the grid's width shared by its columns. */
	public static int getCellSize(CListGridView v) {
		return v.activity.screenWidth / COLUMNS;
	}
}
