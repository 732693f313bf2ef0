/*
 * Main-thread runnable posted by FavoriteToggleTask when adding a favorite fails. It shows the
 * server's status message and leaves the favorite flag, count and list as they were.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class FavoriteErrorRunnable implements Runnable { 
    private FavoriteResult result;
    private FavoriteToggleTask toggle;
    FavoriteErrorRunnable(FavoriteToggleTask favoriteToggleTask, FavoriteResult result) {
        this.toggle = favoriteToggleTask;
        this.result = result;
    }

    @Override
    public void run() {
        WeShopDetailPageView.showMessage(toggle.listener.view, WeShopDetailPageView.getActivity(toggle.listener.view), result.status.message);
    }

}
