package cn.zhui.client3780845;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.ActionView;
import cn.zhui.client3780845.view.BaseMenuBar;
import cn.zhui.client3780845.view.InnerWebView;
import cn.zhui.client3780845.view.ModulePageView;
import unnamed.ActionGroup;
import cn.zhui.client3780845.view.CListView;
import cn.zhui.client3780845.view.MListView;
import cn.zhui.client3780845.view.WeShopLoginView;
import cn.zhui.client3780845.view.WeShopPersonalCenterView;
import cn.zhui.client3780845.view.WeShopUserInfoView;
import cn.zhui.client3780845.view.WeShopReceiverAddressAddView;
import cn.zhui.client3780845.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3780845.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3780845.view.SocialViews;
import unnamed.ActionItem;
import unnamed.ActionLaunchTask;
import unnamed.InnerItem;
import unnamed.LoadPageTask;
import unnamed.SwitchClickListener;
import unnamed.MenuBarToggleClickListener;
import unnamed.ActivityActionClickListener;
import unnamed.ActivityTouchListener;
import unnamed.ApiClient;
import unnamed.BackTouchListener;
import unnamed.HeaderLayout;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ProgressTask;
import unnamed.ContentListLoadTask;
import unnamed.CouponListResult;
import unnamed.FavoriteListResult;
import unnamed.ListData;
import unnamed.ActionListener;
import unnamed.ActivityResultListener;
import unnamed.ContentShowInfo;
import unnamed.HistoryCallback;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.KeyActionListener;
import unnamed.MapDestroyCallback;
import unnamed.ModulePage;
import unnamed.MenuHolder;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;
import unnamed.OnTouchEventListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverList;
import unnamed.RefreshCallback;
import unnamed.ReloadCallback;
import unnamed.StateSaver;
import unnamed.UserInfo;

/**
 * The screen host: a header with back and title over a body that shows the view that an
 * action's load task sends in its extras.
 */
public class BaseActivity extends Activity {

	public ImageLoader imageLoader = new ImageLoader();
	/**
	 * Flat grey placeholders as ARGB; the loading colour is lighter than the default one.
	 */
	public ColorDrawable defaultImage = new ColorDrawable(0xffdddddd);
	public ColorDrawable loadingImage = new ColorDrawable(0xffeeeeee);
	public int screenWidth;
	public int screenHeight;
	/** The action that opened this screen ("ActionItem" extra), or null. */
	public ActionItem actionItem;
	/** The callback slots that the shown view fills; each is called from the matching event. */
	public ActivityResultListener activityResultListener;
	public OnTouchEventListener touchEventListener;
	/** The swipe-back layer of a view that has one, or null. */
	public TouchLayer touchLayout;
	public StateSaver stateSaver;
	public RefreshCallback refreshCallback;
	public KeyActionListener keyActionListener;
	public MapDestroyCallback mapDestroyCallback;
	public HistoryCallback historyCallback;
	public ReloadCallback reloadCallback;
	/** The state that the last instance saved (StateSaver), or null on a first start. */
	public Bundle savedState;
	/** What the header's right button does: by default, reload the shown view. */
	public interface ActionHandler {
		void handle();
	}

	/**
	 * With no reloadCallback set, the right button's default handler does nothing.
	 */
	public ActionHandler actionHandler = new ActionHandler() {
		public void handle() {
			if (reloadCallback != null)
				reloadCallback.reload();
		}
	};
	public View tipView;
	/** The slide menu; a tap on the header's title slides it in and out. */
	public BaseMenuBar menuBar;
	private ArrayList<ActionItem> tabs;
	private LinearLayout tabBar;
	/**
	 * Changed only through setAnimating; slide starts no new task while it is true.
	 */
	private boolean animating;
	private Button rightButton;
	/** Fills the options menu of the shown view, when it has one. */
	public MenuHolder menuHolder;
	public ActionListener actionListener;
	public MapViewPauseHelper pauseHelper;
	public MapViewRestoreHelper restoreHelper;
	private TextView titleView;
	private FrameLayout body;

	/** Closes the screen on a swipe to the right while touchable. */
	public class TouchLayer extends FrameLayout {
		private boolean touchable = true;
		private float downX;

		public TouchLayer() {
			super(BaseActivity.this);
		}

		public void setTouchable(boolean touchable) {
			this.touchable = touchable;
		}

		/**
		 * Only watches the gesture and always returns false, so child views still get every event.
		 * With width 1080, a drag of more than 360 px right of the down point finishes the screen.
		 */
		@Override
		public boolean onInterceptTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				downX = event.getX();
			else if (touchable && event.getAction() == MotionEvent.ACTION_MOVE && event.getX() - downX > getWidth() / 3)
				finish();
			return false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for the shown view, which is built later in onCreate.
		savedState = savedInstanceState;
		// Removed again in onDestroy.
		MyApplication.activityManager.add(this);
		setContentView(R.layout.base);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		HeaderLayout header = new HeaderLayout(this, this);
		((LinearLayout) findViewById(R.id.root)).addView(header, 0);
		titleView = header.titleView;
		header.iconView.setOnClickListener(new View.OnClickListener() {
			// The listener runs first; finish then also runs historyCallback.
			public void onClick(View v) {
				if (actionListener != null)
					actionListener.onAction();
				finish();
			}
		});
		header.iconView.setOnTouchListener(new BackTouchListener(this));
		rightButton = (Button) header.findViewById(R.id.right_btn);
		rightButton.setOnClickListener(new ActivityActionClickListener(this));
		body = (FrameLayout) findViewById(R.id.body);
		menuBar = new BaseMenuBar(this);
		((FrameLayout) body.getParent()).addView(menuBar, new FrameLayout.LayoutParams(screenWidth * 2 / 3, -1));
		titleView.setOnClickListener(new MenuBarToggleClickListener(menuBar));
		tipView = findViewById(R.id.tip);
		tipView.setOnClickListener(new HideViewClickListener(this));
		touchEventListener = new ActivityTouchListener(this);
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		if (actionItem != null)
			setHeaderTitle(actionItem.title, null);
		// Only the view that showExtras puts up can have set reloadCallback, so this check has to
		// follow it.
		showExtras(intent);
		if (reloadCallback != null) {
			rightButton.setText(R.string.Refresh);
			rightButton.setVisibility(View.VISIBLE);
		}
	}

	/** Shows tabs over the body, one per action; each tab's action loads into the body. */
	public void showTabs(ArrayList<ActionItem> actions) {
		// actions must not be empty: selectTab(0, true) reads the first one.
		tabs = actions;
		LinearLayout bar = new LinearLayout(this);
		for (int i = 0; i < actions.size(); i++) {
			TextView tab = new TextView(this);
			tab.setText(actions.get(i).title);
			tab.setGravity(android.view.Gravity.CENTER);
			tab.setPadding(0, 16, 0, 16);
			tab.setOnClickListener(new SwitchClickListener(this, i));
			// Width 0 with weight 1 splits the bar equally; -2 is wrap-content height.
			bar.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
		}
		tabBar = bar;
		LinearLayout root = (LinearLayout) findViewById(R.id.root);
		// Index 1 puts the tab bar just under the header.
		root.addView(bar, 1);
		selectTab(0, true);
	}

	/** Marks tab position as chosen and, when load is set, loads its action into the body. */
	public void selectTab(int position, boolean load) {
		// Needs showTabs to have run first, since tabBar is null until then. Unselected tabs get
		// colour 0, which is transparent.
		for (int i = 0; i < tabBar.getChildCount(); i++)
			tabBar.getChildAt(i).setBackgroundColor(i == position ? 0xffd6e9ff : 0);
		if (!load)
			return;
		ActionItem tab = tabs.get(position);
		LayoutRelative layout = new LayoutRelative(this);
		// The empty layout replaces the body before the task starts, so the task fills this
		// layout.
		setContent(layout);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
		// A positive pageId loads a module page; otherwise the action is launched.
		if (tab.pageId > 0)
			new LoadPageTask(this, tab, "", -1, null, layout, params).execute();
		else
			new ActionLaunchTask(this, tab, "", 0, -1, null, layout, params).execute();
	}

	/** A scanned code (CaptureActivity's answer): a web address opens in the in-app web. */
	public static void openScanResult(Activity activity, Intent data) {
		// Called for every activity result, so a missing result or one without a scan code is
		// ignored.
		if (data == null || !data.hasExtra("SCAN_RESULT"))
			return;
		String code = data.getStringExtra("SCAN_RESULT");
		// Only codes that handleUrl marks for the web view open a new screen; its "Url" extra
		// becomes an InnerWebView in showExtras.
		if (ApiClient.handleUrl(activity, code).loadInWebView)
			activity.startActivity(new Intent(activity, BaseActivity.class).putExtra("Url", code));
	}

	/** A touch on the screen closes what floats over it: the tip. */
	public void onContentTouch() {
		tipView.setVisibility(View.GONE);
	}

	/** A touch on the back button: the keyboard goes away first. */
	public void handleTouch() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(body.getWindowToken(), 0);
	}

	/** Shows text over the bottom of the screen until it is tapped or a few seconds pass. */
	public void showTip(String text) {
		((TextView) tipView).setText(text);
		tipView.setVisibility(View.VISIBLE);
		// 3000 ms.
		body.postDelayed(new HideViewRunnable(this), 3000);
	}

	/** Slides the body sideways by distance pixels, step pixels at a time; ignored while sliding. */
	public void slide(int distance, int step) {
		// The distance and step go to the task as one boxed array, in that order.
		if (!animating)
			new ProgressTask(this).execute(new Integer[] { distance, step });
	}

	public static void setAnimating(BaseActivity activity, boolean animating) {
		activity.animating = animating;
	}

	public static void moveBy(BaseActivity activity, int dx) {
		// Translation adds up over calls; a negative dx moves the body left.
		activity.body.setTranslationX(activity.body.getTranslationX() + dx);
	}

	/**
	 * Shows the view for the data that the intent carries: each load task puts its result under
	 * its own key, and the view of that key binds it.
	 */
	protected void showExtras(Intent intent) {
		// Intents flagged "isExtends" leave the body to the subclass.
		if (intent.getBooleanExtra("isExtends", false))
			return;
		// This chain shows at most one view, but the checks below run on their own. Each
		// setContent empties the body, so when several match, the last one is what shows.
		if (intent.hasExtra("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			view.bind(this, actionItem, (ActionGroup) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
			setContent(view);
		} else if (intent.hasExtra("Url")) {
			final InnerWebView web = new InnerWebView(this);
			setContent(web);
			web.loadUrl(intent.getStringExtra("Url"));
			// Back steps through the web history and closes the screen once there is none.
			keyActionListener = new KeyActionListener() {
				public void onKey(int keyCode) {
					if (!web.back())
						finish();
				}
			};
			activityResultListener = new ActivityResultListener() {
				public void onActivityResult(int requestCode, int resultCode, Intent data) {
					// Request 1 is the file pick. A cancel or a missing result passes null.
					if (requestCode == 1)
						web.onFileChosen(resultCode == RESULT_OK && data != null ? data.getData() : null);
				}
			};
		} else if (intent.hasExtra("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.bind(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
			setContent(view);
		} else if (actionItem != null && (actionItem.actionType == 10 || actionItem.actionType == 14)) {
			LayoutRelative layout = new LayoutRelative(this);
			setContent(layout);
			new ActionLaunchTask(this, actionItem, "", 0, -1, (InnerItem) intent.getSerializableExtra("InnerItem"), layout, new RelativeLayout.LayoutParams(-1, -1)).execute();
		}
		if (intent.hasExtra("ListInfo")) {
			CListView view = new CListView(this);
			view.setData(this, actionItem, (FavoriteListResult) intent.getSerializableExtra("ListInfo"));
			setContent(view);
		}
		if (intent.hasExtra("useCouponList")) {
			MListView view = new MListView(this);
			view.bind(this, actionItem, (CouponListResult) intent.getSerializableExtra("useCouponList"));
			setContent(view);
		}
		if (intent.hasExtra("ListData"))
			setContent(ContentListLoadTask.createView(this, actionItem, intent.getStringExtra("ListParam"), (ListData) intent.getSerializableExtra("ListData")));
		if (intent.hasExtra("ContentShowInfo"))
			setContent(new cn.zhui.client3780845.view.ContentShowView(this, actionItem, (ContentShowInfo) intent.getSerializableExtra("ContentShowInfo")));
		if (actionItem != null && actionItem.actionType == 200011)
			setContent(new cn.zhui.client3780845.view.PersonDetailPageView(this, actionItem));
		if (actionItem != null && actionItem.actionType == 200012)
			setContent(new cn.zhui.client3780845.view.WeiboDetailPageView(this, actionItem));
		if (actionItem != null && actionItem.actionType == 200002)
			setContent(new cn.zhui.client3780845.view.PictureGalleryView(this, (java.util.ArrayList<String>) intent.getSerializableExtra("Pictures")));
		if (actionItem != null && actionItem.actionType == 200007)
			setContent(new cn.zhui.client3780845.view.WeShopAlbumView(this, (unnamed.CoverInfo) intent.getSerializableExtra("CoverInfo"), intent.<unnamed.EvaluationItem>getParcelableArrayListExtra("SelectedPics")));
		if (intent.hasExtra("UserInfo")) {
			WeShopUserInfoView view = new WeShopUserInfoView(this);
			setContent(view);
			view.bindUserInfo(this, (UserInfo) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
		} else if (intent.hasExtra("HomePage")) {
			WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
			setContent(view);
			view.bind(this, actionItem, (HomePageResult) intent.getSerializableExtra("HomePage"));
		} else if (actionItem != null && actionItem.actionType == WeShopUserInfoView.LOGIN_TYPE) {
			setContent(new WeShopLoginView(this));
		}
		View shopView = cn.zhui.client3780845.view.ShopViews.create(this, intent);
		if (shopView != null)
			setContent(shopView);
		// When OrderScreens shows a screen, the address views and SocialViews are skipped.
		if (cn.zhui.client3780845.view.OrderScreens.show(this, intent))
			return;
		// With no action the type is 0, which matches none of the branches below.
		int type = actionItem == null ? 0 : actionItem.actionType;
		if (type == 210) {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			view.bind(this, (ReceiverList) intent.getSerializableExtra("ReceiverInfo"));
			setContent(view);
		} else if (type == 211 || type == 213) {
			WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
			view.bind(this);
			setContent(view);
		} else if (type == 200004) {
			WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
			view.bind(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
			setContent(view);
		}
		if (SocialViews.show(this, intent))
			return;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, the first one included.
		MyApplication.currentActivity = this;
		if (refreshCallback != null)
			refreshCallback.refresh();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Without a holder the menu behaves as the platform default.
		if (menuHolder == null)
			return super.onPrepareOptionsMenu(menu);
		menuHolder.refreshMenu(menu);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pauseHelper != null)
			pauseHelper.pauseMap();
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		if (restoreHelper != null)
			restoreHelper.restoreState(state);
	}

	/** A content list's page has loaded: its title, when it has one, heads the screen. */
	public void onDataLoaded(ListData data) {
		// data.title must not be null; an empty title leaves the header as it is.
		if (data.title.length() > 0)
			setHeaderTitle(data.title, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The scan check runs on every result before the view's own listener, and both may act on
		// the same result.
		openScanResult(this, data);
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener sees every touch before dispatch and cannot stop it.
		if (touchEventListener != null)
			touchEventListener.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (stateSaver != null)
			stateSaver.saveState(outState);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handed over, and only while a listener is set; it is then consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && keyActionListener != null) {
			keyActionListener.onKey(keyCode);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Unregistered and the map callback run before super.onDestroy.
		MyApplication.activityManager.remove(this);
		if (mapDestroyCallback != null)
			mapDestroyCallback.onDestroy();
		super.onDestroy();
	}

	@Override
	public void finish() {
		// Runs on every finish, including from the header icon and the swipe layer.
		if (historyCallback != null)
			historyCallback.onHistoryClosed();
		super.finish();
	}

	/** Puts view in the body, in place of what it showed. */
	public void setContent(View view) {
		// The body holds one child at a time, filling it.
		body.removeAllViews();
		body.addView(view, new FrameLayout.LayoutParams(-1, -1));
	}

	/** Titles the screen with a loaded page's title. */
	public void showContentInfo(ContentShowInfo info) {
		if (info != null)
			setHeaderTitle(info.title, null);
	}

	/** Shows the extra text that a list's answer brings (such as how many shops are near). */
	public void applyExtra(String extra) {
		if (extra != null && extra.length() > 0)
			showTip(extra);
	}

	/**
	 * The second argument is ignored.
	 */
	public void setHeaderTitle(String title, Object unused) {
		titleView.setText(title);
	}
}
