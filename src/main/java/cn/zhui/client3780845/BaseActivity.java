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
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3780845.view.ActionView;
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
import unnamed.ActionTaskL;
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
	public ColorDrawable defaultImage = new ColorDrawable(0xffdddddd);
	public ColorDrawable loadingImage = new ColorDrawable(0xffeeeeee);
	public int screenWidth;
	public int screenHeight;
	/** The action that opened this screen ("ActionItem" extra), or null. */
	public ActionItem actionItem;
	/** The callback slots that the shown view fills; each is called from the matching event. */
	public ActivityResultListener activityResultListener;
	public OnTouchEventListener touchEventListener;
	public StateSaver stateSaver;
	public RefreshCallback refreshCallback;
	public KeyActionListener keyActionListener;
	public MapDestroyCallback mapDestroyCallback;
	public HistoryCallback historyCallback;
	public ReloadCallback reloadCallback;
	/** The state that the last instance saved (StateSaver), or null on a first start. */
	public Bundle savedState;
	/** Fills the options menu of the shown view, when it has one. */
	public MenuHolder menuHolder;
	public ActionListener actionListener;
	private TextView titleView;
	private FrameLayout body;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		savedState = savedInstanceState;
		setContentView(R.layout.base);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		titleView = (TextView) findViewById(R.id.title);
		body = (FrameLayout) findViewById(R.id.body);
		findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (actionListener != null)
					actionListener.onAction();
				finish();
			}
		});
		Intent intent = getIntent();
		actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
		if (actionItem != null)
			setHeaderTitle(actionItem.title, null);
		showExtras(intent);
	}

	/**
	 * Shows the view for the data that the intent carries: each load task puts its result under
	 * its own key, and the view of that key binds it.
	 */
	protected void showExtras(Intent intent) {
		if (intent.hasExtra("ApiFormShowList")) {
			ActionView view = new ActionView(this);
			view.bind(this, actionItem, (ActionGroup) intent.getSerializableExtra("ApiFormShowList"), intent.getIntExtra("ShareType", 0));
			setContent(view);
		} else if (intent.hasExtra("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.bind(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
			setContent(view);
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
			setContent(ActionTaskL.createView(this, actionItem, intent.getStringExtra("ListParam"), (ListData) intent.getSerializableExtra("ListData")));
		if (intent.hasExtra("ContentShowInfo"))
			setContent(new cn.zhui.client3780845.view.ContentShowView(this, actionItem, (ContentShowInfo) intent.getSerializableExtra("ContentShowInfo")));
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
		if (cn.zhui.client3780845.view.OrderScreens.show(this, intent))
			return;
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
		MyApplication.currentActivity = this;
		if (refreshCallback != null)
			refreshCallback.refresh();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if (menuHolder == null)
			return super.onPrepareOptionsMenu(menu);
		menuHolder.refreshMenu(menu);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (activityResultListener != null)
			activityResultListener.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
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
		if (keyCode == KeyEvent.KEYCODE_BACK && keyActionListener != null) {
			keyActionListener.onKey(keyCode);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (mapDestroyCallback != null)
			mapDestroyCallback.onDestroy();
		super.onDestroy();
	}

	@Override
	public void finish() {
		if (historyCallback != null)
			historyCallback.onHistoryClosed();
		super.finish();
	}

	/** Puts view in the body, in place of what it showed. */
	public void setContent(View view) {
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
			android.widget.Toast.makeText(this, extra, android.widget.Toast.LENGTH_SHORT).show();
	}

	public void setHeaderTitle(String title, Object unused) {
		titleView.setText(title);
	}
}
