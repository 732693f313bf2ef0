package cn.zhui.client3780845;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3780845.view.SocialViews;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.HistoryCallback;
import unnamed.ImageLoader;
import unnamed.KeyActionListener;
import unnamed.MapDestroyCallback;
import unnamed.OnTouchEventListener;
import unnamed.RefreshCallback;
import unnamed.StateSaver;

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
	private TextView titleView;
	private FrameLayout body;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		titleView = (TextView) findViewById(R.id.title);
		body = (FrameLayout) findViewById(R.id.body);
		findViewById(R.id.left_btn).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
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

	public void setHeaderTitle(String title, Object unused) {
		titleView.setText(title);
	}
}
