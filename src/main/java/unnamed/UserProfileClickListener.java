/*
 * Opens a user's profile when a comment row's avatar is tapped, using action type 200009 with
 * '&hpUid=' plus the user id; ids of zero or below do nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
    private FeedItemAdapter adapter;
    private FeedItem item;

    UserProfileClickListener(FeedItemAdapter adapter, FeedItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
        if (this.item.userId > 0L) {
            ActionItem action = new ActionItem();
            action.actionType = 200009;
            action.actionParam = ("&hpUid=" + this.item.userId);
            ActionLauncher.startAction(WeShopDetailPageView.getActivity(this.adapter.pageView), action, null);
        }
    }
}
