/*
 * Runs on the UI thread after the append fetch. It adds the filtered page to the view's item list
 * when there are items, points the adapter at that list, refreshes it and ends the loading state.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopFriendDynamicView;

final class FriendDynamicAppendUi implements Runnable {

    private FriendDynamicAppendTask parent;

    private FriendDynamicPage response;


    FriendDynamicAppendUi(final FriendDynamicAppendTask parent, final FriendDynamicPage response) {
        this.parent = parent;
        this.response = response;
    }


    @Override
    public final void run() {
        if (response.items.size() > 0) {
            WeShopFriendDynamicView.getItems(parent.view).addAll(response.items);
        }

        WeShopFriendDynamicView.getAdapter(parent.view).items = WeShopFriendDynamicView.getItems(parent.view);
        WeShopFriendDynamicView.getAdapter(parent.view).notifyDataSetChanged();

        WeShopFriendDynamicView.onLoadComplete(parent.view);
    }

}
