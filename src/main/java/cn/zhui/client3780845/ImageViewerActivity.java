/*
 * Lays out a full-screen web view with a control bar over its bottom edge, works out which source
 * to show, and hands it to ImageViewerLoadTask. Controller hides and shows the bar. The touch
 * listeners on the root and web view, the close and hide buttons, and the action grid all receive
 * this activity. The grid holds two actions, of types 100 and 105, built here with only their type
 * set.
 */
package cn.zhui.client3780845;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageViewerCloseClickListener;
import unnamed.ImageListAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerHideClickListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerLoadTask;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * The image viewer (action type 11): the source's picture page in a web view with the window's
 * progress bar, and controls that a touch brings up: close, hide, and the actions home (type 100)
 * and view again (type 105).
 */
public class ImageViewerActivity extends Activity {

	/** Shows and hides the viewer's controls. */
	public class Controller {
		/**
		 * GONE takes the bar out of layout entirely rather than just making it invisible.
		 */
		public void close() {
			controls.setVisibility(View.GONE);
		}

		public void showControls() {
			controls.setVisibility(View.VISIBLE);
		}
	}

	public final Controller controller = new Controller();
	public WebView webView;
	/** The action that opened the viewer ("ActionItem" extra), or null. */
	public ActionItem actionItem;
	private String sourceId;
	private LinearLayout controls;

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call comes before any
		// layout is built.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		sourceId = getIntent().getStringExtra("SourceID");
		// The SourceID extra takes priority and the action's sourceId is the fallback. With
		// neither, the load task receives null.
		if (sourceId == null && actionItem != null)
			sourceId = actionItem.sourceId;
		FrameLayout root = new FrameLayout(this);
		root.setOnTouchListener(new ImageViewerTouchListener(this));
		webView = new WebView(this);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		root.addView(webView, new FrameLayout.LayoutParams(-1, -1));
		controls = new LinearLayout(this);
		// The alpha byte 0xaa makes the black bar partly transparent over the picture.
		controls.setBackgroundColor(0xaa000000);
		Button close = new Button(this);
		close.setText(R.string.Close);
		close.setOnClickListener(new ImageViewerCloseClickListener(this));
		controls.addView(close);
		Button hide = new Button(this);
		hide.setText(R.string.HideControls);
		hide.setOnClickListener(new ImageViewerHideClickListener(this));
		controls.addView(hide);
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		for (int type : new int[] { 100, 105 }) {
			ActionItem action = new ActionItem();
			action.actionType = type;
			actions.add(action);
		}
		GridView actionList = new GridView(this);
		// One column per action puts both actions in a single row.
		actionList.setNumColumns(actions.size());
		actionList.setAdapter(new ImageListAdapter(this, this, actions));
		// Width 0 with weight 1 lets the grid fill whatever width the two buttons leave in the
		// bar.
		controls.addView(actionList, new LinearLayout.LayoutParams(0, -2, 1));
		// Bottom gravity pins the wrap-height bar to the lower edge of the frame, on top of the
		// web view.
		root.addView(controls, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
		setContentView(root);
		new ImageViewerLoadTask(this, sourceId).execute();
	}
}
