package cn.zhui.client3780845.view;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuItemAdapter;

/**
 * The slide menu over a screen: home, the home's group, the screen's detail and settings, then
 * the home's actions; it slides in and out, and the screen slides aside with it.
 */
public class BaseMenuBar extends LinearLayout {

	/** Shows the detail of what the screen shows; screens that have one set it. */
	public interface DetailHandler {
		void showDetail();
	}

	public DetailHandler detailHandler;
	private final BaseActivity activity;
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	private final MenuItemAdapter adapter;
	private boolean animating;
	private boolean expanded;
	private boolean loaded;

	public BaseMenuBar(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		setBackgroundColor(0xff333333);
		setVisibility(GONE);
		// The four fixed rows (home, group, detail, settings) always come first; the home's
		// actions are added after them once they load.
		for (int type : new int[] { 100, 101, 102, 105 }) {
			ActionItem item = new ActionItem();
			item.actionType = type;
			items.add(item);
		}
		adapter = new MenuItemAdapter(this, activity, items, activity.getString(R.string.app_name));
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(-1, -1));
	}

	private void loadActions() {
		try {
			// This runs on the thread that toggle starts, so the rows and the adapter are changed
			// only in the runnable posted to the main looper.
			final ActionGroup group = ApiClient.requestActionGroup(activity, 0, 0, "", "", null, false);
			if (group.status.success)
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						items.addAll(group.actions);
						adapter.notifyDataSetChanged();
					}
				});
		} catch (Exception e) {
			// A failed load is only logged, and loaded stays true, so the menu keeps just its four
			// fixed rows and never asks again.
			ApiClient.logDebug("BaseMenuBar", "menu: " + e);
		}
	}

	/** Slides the menu in, or out when it is in; ignored while it moves. The first time, the home's actions load. */
	public void toggle() {
		if (animating)
			return;
		// loaded is set before the thread starts, so toggling quickly never starts a second load.
		if (!loaded) {
			loaded = true;
			new Thread(new Runnable() {
				public void run() {
					loadActions();
				}
			}).start();
		}
		// With a screen 720 px wide, width is 480: the menu moves between -480 and 0, and slide
		// gets 480 and 48 (negated when hiding).
		int width = activity.screenWidth * 2 / 3;
		Animation slide = new TranslateAnimation(expanded ? 0 : -width, expanded ? -width : 0, 0, 0);
		slide.setDuration(300);
		// Nothing here changes expanded or animating; they change only through setExpanded and
		// setAnimating.
		slide.setAnimationListener(expanded ? new MenuBarHideAnimationListener(this) : new MenuBarShowAnimationListener(this));
		// The menu must be visible for the slide-in to show; when it hides, setExpanded(false)
		// turns it GONE again.
		setVisibility(VISIBLE);
		startAnimation(slide);
		activity.slide(expanded ? -width : width, expanded ? -width / 10 : width / 10);
	}

	public boolean isExpanded() {
		return expanded;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setExpanded(BaseMenuBar bar, boolean expanded) {
		bar.expanded = expanded;
		bar.setVisibility(expanded ? VISIBLE : GONE);
	}

	public static DetailHandler getDetailHandler(BaseMenuBar bar) {
		return bar.detailHandler;
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.activity.imageLoader;
	}
}
