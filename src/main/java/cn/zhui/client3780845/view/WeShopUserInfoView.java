/*
 * Builds the user center screen from one UserInfo. The constructor inflates the layout and caches
 * the avatar, level bar, entry panel, loading mark and five count views. bindUserInfo then fills
 * the texts, wires each shortcut to its listener and starts the avatar load, the level bar's fill
 * and the order count reload. The listener, loader and task classes reach this view's state only
 * through the static accessors below, passing the view in, to read the activity, handler, profile
 * and account info or to set the last action id and a new account info. bindUserInfo must run
 * before any of them, because until then activity, userProfile and accountInfo are null.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.UserInfoFilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.OrderCountLoader;
import unnamed.ShopCategory;
import unnamed.ShopCategoryClickListener;
import unnamed.UserInfo;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoAvatarLoader;
import unnamed.UserInfoFilterClickListener;
import unnamed.UserInfoOptionsClickListener;
import unnamed.UserInfoProgressTask;
import unnamed.UserInfoRequestClickListener;
import unnamed.UserInfoResultListener;

/**
 * The user center (action type 260): profile with avatar and level, the order shortcuts with
 * their count badges, the account entry, category shortcuts, the homepage and the options.
 */
public class WeShopUserInfoView extends LinearLayout {

	/** The action type that opens the phone-code login view in BaseActivity. */
	public static final int LOGIN_TYPE = 200001;

	/**
	 * Set by bindUserInfo and null before it, so the static helpers that read it need a view that
	 * has been bound.
	 */
	private BaseActivity activity;
	/**
	 * Bound to the main looper, so anything posted through it, such as showError's toast, runs on
	 * the UI thread whichever thread posts it.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private int lastActionId;
	/**
	 * Starts as an empty string rather than null, so readers get a string even before bindUserInfo
	 * copies info.hideAccount.
	 */
	private String hideAccount = "";
	private UserInfo.Profile userProfile;
	private UserInfo.AccountInfo accountInfo;
	private ImageView avatarView;
	private ProgressBar levelBar;
	private View entryPanel, loadingView;
	/**
	 * One badge per order shortcut, filled in the constructor from count1 to count5;
	 * getFirstCountView through getFifthCountView index it 0 to 4.
	 */
	private TextView[] countViews = new TextView[5];

	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.weshop_userinfo, this);
		avatarView = (ImageView) findViewById(R.id.ui_avatar);
		levelBar = (ProgressBar) findViewById(R.id.ui_level_bar);
		entryPanel = findViewById(R.id.ui_entry_panel);
		loadingView = findViewById(R.id.ui_count_loading);
		// The order of this array decides which badge each accessor returns, so reordering the ids
		// reorders the badges.
		int[] ids = { R.id.ui_count1, R.id.ui_count2, R.id.ui_count3, R.id.ui_count4, R.id.ui_count5 };
		for (int i = 0; i < ids.length; i++)
			countViews[i] = (TextView) findViewById(ids[i]);
	}

	/** Shows info; plusParams "0" says that no one is signed in, which offers the login. */
	public void bindUserInfo(final BaseActivity activity, UserInfo info, String plusParams) {
		// Kept for the listeners and loaders, which read it back through getActivity.
		this.activity = activity;
		userProfile = info.profile;
		accountInfo = info.accountInfo;
		hideAccount = info.hideAccount;
		// Replaces any earlier result listener on the activity with one built on this view, so
		// results of activities started from here, such as the login with request code 60234, go
		// to it.
		activity.activityResultListener = new UserInfoResultListener(this);
		((TextView) findViewById(R.id.ui_name)).setText(userProfile.name);
		((TextView) findViewById(R.id.ui_level)).setText(userProfile.level);
		// Posted instead of run at once, so the avatar load runs on the main thread after this
		// binding has returned.
		uiHandler.post(new UserInfoAvatarLoader(this));
		// Resets the bar on every bind because setProgress only adds deltas; without the reset, a
		// second bind would start from the old level.
		levelBar.setProgress(0);
		// A zero or negative progress leaves the bar empty and starts no task; otherwise the task
		// gets the target and 5 as its two arguments and moves the bar through setProgress.
		if (userProfile.progress > 0)
			new UserInfoProgressTask(this).execute(userProfile.progress, 5);
		findViewById(R.id.ui_options).setOnClickListener(new UserInfoOptionsClickListener(this));
		findViewById(R.id.ui_filter3).setOnClickListener(new UserInfoFilterType3ClickListener(this));
		findViewById(R.id.ui_filter4).setOnClickListener(new FilterType4ClickListener(this));
		findViewById(R.id.ui_filter5).setOnClickListener(new FilterType5ClickListener(this));
		findViewById(R.id.ui_filter8).setOnClickListener(new FilterType8ClickListener(this));
		findViewById(R.id.ui_filter6).setOnClickListener(new UserInfoFilterClickListener(this));
		// The homepage shortcut is a plain action of type 200009 handed to the generic action
		// listener.
		findViewById(R.id.ui_homepage).setOnClickListener(new UserInfoActionClickListener(this, 200009));
		findViewById(R.id.ui_request).setOnClickListener(new UserInfoRequestClickListener(this));
		View login = findViewById(R.id.ui_login);
		// Only the exact string "0" shows the login button; null or any other value hides it, and
		// calling equals on the literal means a null plusParams needs no check.
		login.setVisibility("0".equals(plusParams) ? VISIBLE : GONE);
		login.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// A fresh ActionItem of LOGIN_TYPE with the localized login title, sent in the
				// "ActionItem" extra, makes a new BaseActivity open the phone-code login; 60234 is
				// the request code its result returns with.
				ActionItem item = new ActionItem();
				item.actionType = LOGIN_TYPE;
				item.title = activity.getString(R.string.login);
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", item), 60234);
			}
		});
		LinearLayout categories = (LinearLayout) findViewById(R.id.ui_categories);
		// Cleared first, so a repeated bind does not stack a second row of category buttons.
		categories.removeAllViews();
		for (ShopCategory category : info.categories) {
			// Categories whose content has no entries get no button.
			if (category.content.entries.isEmpty())
				continue;
			Button button = new Button(activity);
			button.setText(category.name);
			button.setOnClickListener(new ShopCategoryClickListener(this, category));
			categories.addView(button);
		}
		// Without an entry the panel is hidden; with one, its title and details come from the
		// entry itself.
		if (accountInfo.entry != null)
			bindEntry(accountInfo.entry, accountInfo.entry.details);
		else
			entryPanel.setVisibility(GONE);
		refreshOrderCount(this);
	}

	/**
	 * Public so the text can be refreshed later with other details than the entry's own; it leaves
	 * the panel's visibility as it is.
	 */
	public void bindEntry(UserInfo.Entry entry, String details) {
		((TextView) findViewById(R.id.ui_entry_title)).setText(entry.title);
		((TextView) findViewById(R.id.ui_entry_details)).setText(details);
	}

	public static BaseActivity getActivity(WeShopUserInfoView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopUserInfoView view) {
		return view.uiHandler;
	}

	/** The type of the last action started from here, which tells what to reload on return. */
	public static void setLastActionId(WeShopUserInfoView view, int type) {
		view.lastActionId = type;
	}

	public static int getLastActionId(WeShopUserInfoView view) {
		return view.lastActionId;
	}

	public static String getHideAccount(WeShopUserInfoView view) {
		return view.hideAccount;
	}

	public static UserInfo.Profile getUserProfile(WeShopUserInfoView view) {
		return view.userProfile;
	}

	public static ImageView getAvatarView(WeShopUserInfoView view) {
		return view.avatarView;
	}

	public static UserInfo.AccountInfo getAccountInfo(WeShopUserInfoView view) {
		return view.accountInfo;
	}

	/**
	 * Lets a loader replace the account info after a reload; nothing here redraws the entry panel
	 * from it.
	 */
	public static void setAccountInfo(WeShopUserInfoView view, UserInfo.AccountInfo info) {
		view.accountInfo = info;
	}

	public static View getEntryPanel(WeShopUserInfoView view) {
		return view.entryPanel;
	}

	public static View getLoadingView(WeShopUserInfoView view) {
		return view.loadingView;
	}

	public static TextView getFirstCountView(WeShopUserInfoView view) {
		return view.countViews[0];
	}

	public static TextView getSecondCountView(WeShopUserInfoView view) {
		return view.countViews[1];
	}

	public static TextView getThirdCountView(WeShopUserInfoView view) {
		return view.countViews[2];
	}

	public static TextView getFourthCountView(WeShopUserInfoView view) {
		return view.countViews[3];
	}

	public static TextView getFifthCountView(WeShopUserInfoView view) {
		return view.countViews[4];
	}

	/** Shows the loading mark and reloads the order counts off the UI thread. */
	public static void refreshOrderCount(WeShopUserInfoView view) {
		// The loading mark is shown before the thread starts; showError hides it again when a load
		// fails.
		view.loadingView.setVisibility(VISIBLE);
		// A new thread on each call keeps the count request off the UI thread.
		new Thread(new OrderCountLoader(view)).start();
	}

	/** Toasts message; callable from any thread. */
	public static void showError(final WeShopUserInfoView view, final BaseActivity activity, final String message) {
		view.uiHandler.post(new Runnable() {
			public void run() {
				// Hides the loading mark before the toast, so a failed load does not leave it
				// showing.
				view.loadingView.setVisibility(GONE);
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/** Moves the level bar by delta (one step of UserInfoProgressTask's slide). */
	public static void setProgress(WeShopUserInfoView view, int delta) {
		// incrementProgressBy adds to the current value and keeps the result within the bar's
		// range.
		view.levelBar.incrementProgressBy(delta);
	}
}
