/*
 * Fetches the view's current page of friend dynamics, 20 per page, and is meant to run off the UI
 * thread. On success it stores the server's page number and page count, sets the last-page flag
 * and filters the items. It then posts a FriendDynamicAppendUi to the view's handler after 2000
 * ms. On a failure status or any exception, it steps the page number back by one and posts
 * FriendDynamicCompleteRunnable at once.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopFriendDynamicView;

public final class FriendDynamicAppendTask implements Runnable {

    final WeShopFriendDynamicView view;

    public FriendDynamicAppendTask(final WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            FriendDynamicPage response = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), WeShopFriendDynamicView.getPage(view), 20);
            if (response.status.success) {
                WeShopFriendDynamicView.setPage(view, response.pageInfo.currentPage);
                WeShopFriendDynamicView.setTotalPages(view, response.pageInfo.pageCount);


                // Equality marks the last page: currentPage 3 of pageCount 3 sets isLastPage,
                // while 2 of 3 clears it.
                if (WeShopFriendDynamicView.getPage(view) == WeShopFriendDynamicView.getTotalPages(view)) {
                    WeShopFriendDynamicView.getLoadMoreState(view).isLastPage = true;
                } else {
                    WeShopFriendDynamicView.getLoadMoreState(view).isLastPage = false;
                }


                // Drop type-4 items that carry no inner content
                for (int i = 0; i < response.items.size(); i++) {
                    if (((FriendDynamicItem) response.items.get(i)).type == 4) {
                        if (((FriendDynamicItem) response.items.get(i)).innerItem.content == null) {
                            response.items.remove(i);
                            // Removing shifts the next item into slot i, so stepping i back keeps
                            // that item from being skipped.
                            i--;
                        }
                    }
                }


                // A failed request ends the loading state at once, and the next load asks for
                // the same page again.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new FriendDynamicAppendUi(this, response), 2000);
            } else {
                WeShopFriendDynamicView.setPage(view, WeShopFriendDynamicView.getPage(view) - 1);
                WeShopFriendDynamicView.getHandler(view).post(new FriendDynamicCompleteRunnable(view));
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown while fetching or filtering gets the same page roll-back as a
            // server failure.
            WeShopFriendDynamicView.setPage(view, WeShopFriendDynamicView.getPage(view) - 1);
            WeShopFriendDynamicView.getHandler(view).post(new FriendDynamicCompleteRunnable(view));
        }
    }

}
