/*
 * Supplies SocialLoadTask with the screen's three steps: load calls ApiClient.loadMessages with 20
 * and 1, status reads the page's result, and show builds a WeShopMessageLastListView bound to the
 * page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopMessageLastListView;

/**
 * Loads the first page of recent conversations (type 241) and shows it in a
 * WeShopMessageLastListView ("MessageLast" extra).
 */
public final class LastMessageLoadTask extends SocialLoadTask {

	public LastMessageLoadTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super("MessageLast", context, item, mode, inner, container, layoutParams);
	}

	Serializable load() throws Exception {
		return ApiClient.loadMessages(context, 20, 1);
	}

	ActionResult status(Object page) {
		// The page must be the LastMessagePage from load; any other type fails this cast.
		return ((LastMessagePage) page).status;
	}

	View show(BaseActivity activity, Object page) {
		WeShopMessageLastListView view = new WeShopMessageLastListView(activity);
		view.bindData(activity, (LastMessagePage) page);
		return view;
	}
}
