/*
 * Click handler for sending a comment. When the network is available, it shows the loading dialog
 * and runs DetailCommentSendTask on a new thread. That task reaches the detail page through this
 * listener's view field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class DetailCommentSendClickListener implements View.OnClickListener { 
    final WeShopDetailPageView view;
    public DetailCommentSendClickListener(WeShopDetailPageView weShopDetailPageView) {
        this.view = weShopDetailPageView;
    }

    @Override
    public void onClick(View v) {
        if(NetworkUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            WeShopDetailPageView.getLoadingDialog(view).show();
            new Thread(new DetailCommentSendTask(this)).start();
        }
    }

}
