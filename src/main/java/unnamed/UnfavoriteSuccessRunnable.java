/*
 * Main-thread update after removing a favorite succeeds. It resets the favorite state and shows
 * the plain star, marks the item not favorited, and drops the returned user's entry from the
 * favorite list. It then either rebinds a new PictureAdapter or hides the strip when the list is
 * now empty.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopDetailPageView;

final class UnfavoriteSuccessRunnable implements Runnable { 
    private FavoriteResult result;
    private FavoriteToggleTask toggle;

    UnfavoriteSuccessRunnable(FavoriteToggleTask favoriteToggleTask, FavoriteResult result) {
        this.toggle = favoriteToggleTask;
        this.result = result;
    }

    @Override
    public void run() {
        WeShopDetailPageView.resetFavoriteState(toggle.listener.view);
        WeShopDetailPageView.getFavoriteIcon(toggle.listener.view).setImageResource(R.drawable.icon_star);
        WeShopDetailPageView.getDetail(toggle.listener.view).item.favorited = false;
        // Searches from the end and removes only the first match for the returned user id, so one
        // duplicate entry goes per call.
        for(int i=WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList.size()-1; i>=0; i--) {
            // result.entry must be non-null here, since its userId is read on each pass of the
            // loop.
            if(WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList.get(i).userId == result.entry.userId) {
                WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList.remove(i);
                break;
            }
        }
        // favoriteCount was decremented before this runnable was posted. Example: one entry left
        // with a count of 8 keeps the more view visible, and a count of 6 hides it.
        if(WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList.size() > 0) {
            if(WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteCount > 6) {
                WeShopDetailPageView.getMoreFavoritesView(toggle.listener.view).setVisibility(View.VISIBLE);
            }else {
                WeShopDetailPageView.getMoreFavoritesView(toggle.listener.view).setVisibility(View.GONE);
            }
            WeShopDetailPageView.setPictureAdapter(toggle.listener.view, new PictureAdapter(toggle.listener.view, WeShopDetailPageView.getDetail(toggle.listener.view).item.favoriteList));
            WeShopDetailPageView.getPictureListView(toggle.listener.view).setAdapter(WeShopDetailPageView.getPictureAdapter(toggle.listener.view));
        }else {
            // With no entries left, the list becomes INVISIBLE and its container GONE;
            // FavoriteSuccessRunnable makes both visible again on the next add.
            WeShopDetailPageView.getPictureListView(toggle.listener.view).setVisibility(View.INVISIBLE);
            WeShopDetailPageView.getFavoriteListContainer(toggle.listener.view).setVisibility(View.GONE);
        }        
    }

}
