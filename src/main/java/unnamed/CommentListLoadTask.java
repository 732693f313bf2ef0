/*
 * Plugs the comment list into SocialLoadTask. load fetches comments for the action's parameter,
 * status gives the page's ActionResult, and show builds a WeShopCommentListView bound to the
 * action and the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * Loads the first page of comments (types 220/222) and shows it in a WeShopCommentListView
 * ("CommentList" extra).
 */
public final class CommentListLoadTask extends SocialLoadTask {

	public CommentListLoadTask(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		super("CommentList", context, item, mode, inner, container, layoutParams);
	}

	Serializable load() throws Exception {
		// Always requests page 1, with a page size of 20.
		return ApiClient.fetchComments(context, item.actionParam, 1, 20);
	}

	ActionResult status(Object page) {
		return ((CommentPage) page).status;
	}

	View show(BaseActivity activity, Object page) {
		WeShopCommentListView view = new WeShopCommentListView(activity);
		view.bindData(activity, item, (CommentPage) page);
		return view;
	}
}
