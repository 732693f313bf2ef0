/*
 * Applies a refreshed first page on the UI thread. It resets the page number to 1, clears the old
 * list, installs the response's items as the view's list, binds the adapter to them, refreshes it
 * and ends loading.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopFriendDynamicView;

final class FriendDynamicRefreshUi implements Runnable {

    private FriendDynamicRefreshTask parent;

    private FriendDynamicPage response;


    FriendDynamicRefreshUi(final FriendDynamicRefreshTask parent, final FriendDynamicPage response) {
        this.parent = parent;
        this.response = response;
    }


    @Override
    public final void run() {
        WeShopFriendDynamicView.setPage(parent.view, 1);

        WeShopFriendDynamicView.getItems(parent.view).clear();
        WeShopFriendDynamicView.setItems(parent.view, response.items);
        WeShopFriendDynamicView.getAdapter(parent.view).items = WeShopFriendDynamicView.getItems(parent.view);
        WeShopFriendDynamicView.getAdapter(parent.view).notifyDataSetChanged();

        WeShopFriendDynamicView.onLoadComplete(parent.view);
    }

}
