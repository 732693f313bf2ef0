package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

/**
 * Loads the newest page of the chat with the user that the action names ("&toUID=", type 240)
 * and shows it in a WeShopMessageHistroyListView ("MessageHistory" extra).
 */
public final class MessageHistoryLoadTask extends SocialLoadTask {

	public MessageHistoryLoadTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super("MessageHistory", context, item, mode, inner, container, layoutParams);
	}

	Serializable load() throws Exception {
		// The user id comes from the action's "&toUID=" param; 10 messages per page, first page.
		return ApiClient.loadHistory(context, new MessageTarget(item.actionParam).userId, 10, 1);
	}

	ActionResult status(Object page) {
		return ((HistoryPage) page).status;
	}

	View show(BaseActivity activity, Object page) {
		WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(activity);
		// The action goes on to the view with the page.
		view.bindData(activity, item, (HistoryPage) page);
		return view;
	}
}
