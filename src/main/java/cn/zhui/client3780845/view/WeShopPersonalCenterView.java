/*
 * A member's homepage built in code: a full-size list with a header, plus a centred spinner on
 * top. bind fills the header and the entries. The first bind also creates the adapter and header
 * and installs a refresh callback, which posts a reload once after setNeedRefresh(true). refresh
 * fetches page 1 of 20 entries on a worker thread, binds the result on the main thread when the
 * response succeeds, and always posts the hide task. The follow label starts a check-in thread
 * only while the member is not checked in.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HomePageResult;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterCheckInTask;
import unnamed.PersonalCenterRefresher;
import unnamed.PersonalCenterState;
import unnamed.RefreshCallback;

/**
 * A member's personal homepage (action type 200009): the header with the follow button, then
 * the member's cells two to a row; reloads on return after a cell was opened.
 */
public class WeShopPersonalCenterView extends FrameLayout {

	private BaseActivity activity;
	/**
	 * Bound to the main looper, so the worker threads in refresh and the check-in task can reach
	 * the views through it.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ListView listView;
	private final View loadingView;
	private View header;
	private TextView countView, statusView;
	private ActionItem item;
	private HomePageResult.MemberInfo memberInfo;
	private PersonalCenterState adapter;
	/**
	 * Set through setNeedRefresh; the refresh callback consumes it.
	 */
	private boolean needRefresh;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		listView = new ListView(context);
		listView.setId(R.id.pc_list);
		addView(listView);
		loadingView = new ProgressBar(context);
		loadingView.setVisibility(GONE);
		// Wrap-content spinner centred over the list, hidden until refresh shows it.
		addView(loadingView, new LayoutParams(-2, -2, android.view.Gravity.CENTER));
	}

	public void bind(BaseActivity activity, ActionItem item, HomePageResult result) {
		this.activity = activity;
		this.item = item;
		memberInfo = result.memberInfo;
		// Adapter, header and callback are created only on the first bind; the later binds that
		// refresh triggers reuse them, so the header is added to the list just once.
		if (adapter == null) {
			adapter = new PersonalCenterState(activity, this);
			header = adapter.createHeader();
			listView.addHeaderView(header);
			listView.setAdapter(adapter);
			activity.refreshCallback = new RefreshCallback() {
				public void refresh() {
					// The flag is cleared before posting, so repeated callbacks start at most one
					// reload per setNeedRefresh(true).
					if (needRefresh) {
						needRefresh = false;
						handler.post(new PersonalCenterRefresher(WeShopPersonalCenterView.this));
					}
				}
			};
		}
		adapter.bindHeader(header, memberInfo);
		// Both views are looked up again after each bindHeader.
		countView = (TextView) header.findViewById(R.id.pc_count);
		statusView = (TextView) header.findViewById(R.id.pc_status);
		countView.setText(activity.getString(R.string.pc_followers) + " " + memberInfo.checkInCount);
		statusView.setText(memberInfo.checkedIn ? R.string.CheckedIn : R.string.pc_follow);
		statusView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Once the member is checked in, tapping the label does nothing.
				if (!memberInfo.checkedIn)
					new Thread(new PersonalCenterCheckInTask(WeShopPersonalCenterView.this)).start();
			}
		});
		adapter.setEntries(result.entries);
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView view) {
		return view.handler;
	}

	public static View getLoadingView(WeShopPersonalCenterView view) {
		return view.loadingView;
	}

	public static TextView getCountView(WeShopPersonalCenterView view) {
		return view.countView;
	}

	public static TextView getStatusView(WeShopPersonalCenterView view) {
		return view.statusView;
	}

	public static HomePageResult.MemberInfo getMemberInfo(WeShopPersonalCenterView view) {
		return view.memberInfo;
	}

	public static void setNeedRefresh(WeShopPersonalCenterView view, boolean needRefresh) {
		view.needRefresh = needRefresh;
	}

	/** Reloads the homepage off the UI thread and shows it again; the loading mark shows meanwhile. */
	public static void refresh(final WeShopPersonalCenterView view) {
		view.loadingView.setVisibility(VISIBLE);
		new Thread() {
			public void run() {
				try {
					// Requests page 1 with 20 entries for the action's parameter, on this worker
					// thread.
					final HomePageResult result = ApiClient.getHomePage(view.activity, view.item.actionParam, 1, 20);
					// An unsuccessful status leaves the page as it was; an exception is only
					// logged.
					if (result.status.success)
						view.handler.post(new Runnable() {
							public void run() {
								view.bind(view.activity, view.item, result);
							}
						});
				} catch (Exception e) {
					ApiClient.logDebug("PersonalCenter", "refresh: " + e);
				}
				// Posted after success, failure or exception alike.
				view.handler.post(new PersonalCenterHideTask(view));
			}
		}.start();
	}
}
