package cn.zhui.client3780845.view;

import android.content.Intent;

import cn.zhui.client3780845.BaseActivity;
import unnamed.CommentPage;
import unnamed.FriendDynamicPage;
import unnamed.HistoryPage;
import unnamed.LastMessagePage;

/**
 * Picks the social screen for what a BaseActivity's intent carries: comments, a chat, the recent
 * conversations, the friends' feed or
 * a review (type 234).
 */
public final class SocialViews {

	private SocialViews() {
	}

	/** Puts the screen in activity's body; false when the intent carries none of these. */
	public static boolean show(BaseActivity activity, Intent intent) {
		// The first extra found decides the screen. An intent carrying several opens only the
		// earliest in this order.
		if (intent.hasExtra("CommentList")) {
			WeShopCommentListView view = new WeShopCommentListView(activity);
			// Each view is put in the body before bindData is called with its page.
			activity.setContent(view);
			view.bindData(activity, activity.actionItem, (CommentPage) intent.getSerializableExtra("CommentList"));
		} else if (intent.hasExtra("MessageHistory")) {
			WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(activity);
			activity.setContent(view);
			view.bindData(activity, activity.actionItem, (HistoryPage) intent.getSerializableExtra("MessageHistory"));
		} else if (intent.hasExtra("MessageLast")) {
			WeShopMessageLastListView view = new WeShopMessageLastListView(activity);
			activity.setContent(view);
			view.bindData(activity, (LastMessagePage) intent.getSerializableExtra("MessageLast"));
		} else if (intent.hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(activity);
			activity.setContent(view);
			view.bindData(activity, (FriendDynamicPage) intent.getSerializableExtra("FriendDynamicList"));
		} else if (activity.actionItem != null && activity.actionItem.actionType == 234) {
			WeShopEvaluationView view = new WeShopEvaluationView(activity);
			activity.setContent(view);
			view.bindData(activity, activity.actionItem);
		} else {
			return false;
		}
		// Reached by every branch that put a screen in the body.
		return true;
	}
}
