/*
 * Posted to the view's handler on the failure paths of the friend-dynamic loads, and only ends the
 * view's loading state.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopFriendDynamicView;

public final class FriendDynamicCompleteRunnable implements Runnable {

    private WeShopFriendDynamicView view;

    public FriendDynamicCompleteRunnable(final WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {

        WeShopFriendDynamicView.onLoadComplete(this.view);
    }

}
