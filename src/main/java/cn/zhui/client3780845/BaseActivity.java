package cn.zhui.client3780845;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ImageLoader;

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

	/** Shows the view for the data that the intent carries. */
	protected void showExtras(Intent intent) {
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentActivity = this;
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
