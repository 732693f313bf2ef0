package unnamed;

import cn.zhui.client3780845.view.WeShopFriendDynamicView;

/**
 * Reloads page 1 of friend dynamics, 20 items per page, on a background thread.
 */
public final class FriendDynamicRefreshTask implements Runnable {

    final WeShopFriendDynamicView view;

    public FriendDynamicRefreshTask(final WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            FriendDynamicPage response = ApiClient.getFriendDynamics(WeShopFriendDynamicView.getActivity(view), 1, 20);

            if (response.status.success) {
                WeShopFriendDynamicView.setPage(view, response.pageInfo.currentPage);
                WeShopFriendDynamicView.setTotalPages(view, response.pageInfo.pageCount);

                // The list is at its last page when the current page equals the total pages.
                if (WeShopFriendDynamicView.getPage(view) == WeShopFriendDynamicView.getTotalPages(view)) {
                    WeShopFriendDynamicView.getLoadMoreState(view).isLastPage = true;
                } else {
                    WeShopFriendDynamicView.getLoadMoreState(view).isLastPage = false;
                }

                // The UI update is delayed by 2000 ms. A failure ends the loading state at once.
                WeShopFriendDynamicView.getHandler(view).postDelayed(new FriendDynamicRefreshUi(this, response), 2000);
            } else {
                WeShopFriendDynamicView.getHandler(view).post(new FriendDynamicCompleteRunnable(view));
            }
        } catch(Exception e) {
            e.printStackTrace();
            WeShopFriendDynamicView.getHandler(view).post(new FriendDynamicCompleteRunnable(view));
        }
    }

}
