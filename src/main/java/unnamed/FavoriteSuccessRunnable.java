/*
 * Main-thread update after adding a favorite succeeds. It shows the favorite strip, marks the item
 * favorited, puts the returned entry at the front of the favorite list, trims the list and binds a
 * new PictureAdapter to it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopDetailPageView;

final class FavoriteSuccessRunnable implements Runnable { 
    private FavoriteResult result;
    private FavoriteToggleTask toggle;

    FavoriteSuccessRunnable(FavoriteToggleTask favoriteToggleTask, FavoriteResult result) {
        this.toggle = favoriteToggleTask;
        this.result = result;
    }

    @Override
    public void run() {
        // Both views are made visible because an unfavorite that empties the list hides them.
        WeShopDetailPageView.getFavoriteListContainer(toggle.listener.view).setVisibility(View.VISIBLE);
        WeShopDetailPageView.getPictureListView(toggle.listener.view).setVisibility(View.VISIBLE);
        WeShopDetailPageView.resetFavoriteState(toggle.listener.view);
        WeShopDetailPageView.getFavoriteIcon(toggle.listener.view).setImageResource(R.drawable.icon_star_checked);
        WeShopDetailPageView.getDetail(toggle.listener.view).item.favorited = true;
        WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList.add(0, result.entry);
        // favoriteCount was incremented before this runnable was posted. For example, a new count
        // of 7 shows the more view, and a count of 6 hides it.
        if(WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteCount > 6) {
            WeShopDetailPageView.getMoreFavoritesView(toggle.listener.view).setVisibility(View.VISIBLE);
        }else {
            WeShopDetailPageView.getMoreFavoritesView(toggle.listener.view).setVisibility(View.GONE);
        }
        // Only the last entry is dropped, so a list that held 6 before the insert returns to 6. A
        // list that was already longer stays one entry longer than 6.
        if(WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList.size() > 6) {
            WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList.remove(WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList.size()-1);
        }
        // A new adapter is built over the same list object and set on the list view, instead of
        // notifying the old adapter.
        WeShopDetailPageView.setPictureAdapter(toggle.listener.view, new PictureAdapter(toggle.listener.view, WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList));
        WeShopDetailPageView.getPictureListView(toggle.listener.view).setAdapter(WeShopDetailPageView.getPictureAdapter(toggle.listener.view));
    }

}
