/*
 * Click handler for the favorite star. When the network is available, it shows the loading dialog
 * and runs FavoriteToggleTask on a new thread. That task reaches the detail page through this
 * listener's view field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener { 
    final WeShopDetailPageView view;
    public FavoriteClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public void onClick(View v) {
        if(NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            WeShopDetailPageView.getLoadingDialog(view).show();
            new Thread(new FavoriteToggleTask(this)).start();
        }
    }

}
