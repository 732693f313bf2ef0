/*
 * Background job that toggles the item's favorite state on the server, choosing removal or
 * addition from the local favorited flag. A removal goes through ApiClient.deleteFavorite, and an
 * addition requests the add URL directly through HttpClient. On success it adjusts favoriteCount
 * on this worker thread, then posts the matching success runnable. On a failed status it posts the
 * matching error runnable. The loading dialog is closed at the end of both the normal and the
 * exception path.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopDetailPageView;

final class FavoriteToggleTask implements Runnable { 
    final FavoriteClickListener listener;
    FavoriteToggleTask(FavoriteClickListener favoriteClickListener) {
        this.listener = favoriteClickListener;
    }

    @Override
    public void run() {
        try {
            /**
             * 检查当前用户是否已经收藏该商品，如果已经收藏，则执行取消动作
             */
            if(WeShopDetailPageView.getDetail(listener.view).item.favorited) {
                FavoriteResult result = ApiClient.deleteFavorite(WeShopDetailPageView.getActivity(listener.view), WeShopDetailPageView.getDetail(listener.view).item.itemId,WeShopDetailPageView.getDetail(listener.view).item.shopId);
                // The count changes only on success, and before the runnable is posted, so the
                // success runnables see the updated count when deciding whether to show the more
                // view.
                if(result.status.success == false) {
                    WeShopDetailPageView.getHandler(listener.view).post(new UnfavoriteErrorRunnable(this, result));
                }else {
                    //更新收藏数字
                    WeShopDetailPageView.getDetail(listener.view).item.favoriteCount--;
                    WeShopDetailPageView.getHandler(listener.view).post(new UnfavoriteSuccessRunnable(this, result));
                }
            }else {
                /**
                 * 否则，执行收藏动作
                 */
                BaseActivity activity = WeShopDetailPageView.getActivity(listener.view);
                long itemId = WeShopDetailPageView.getDetail(listener.view).item.itemId;
                long gid = WeShopDetailPageView.getDetail(listener.view).item.shopId;
                // Example: itemId 42 and shopId 7 give
                // "/weshop/item/WsUserFavAdd.<pageExtension>?ItemId=42&gid=7" after the server
                // URL, followed by the common params.
                String url = AppConfig.getServerUrl(activity, "") + "/weshop/item/WsUserFavAdd." + AppConfig.pageExtension + "?ItemId=" + itemId + "&gid=" + gid + AppConfig.getCommonParams(activity);
                FavoriteResult result = new FavoriteResult(HttpClient.request(activity, url, 0, true, false));
                if(result.status.success == false) {
                    WeShopDetailPageView.getHandler(listener.view).post(new FavoriteErrorRunnable(this, result));
                }else {
                    //更新收藏数字
                    WeShopDetailPageView.getDetail(listener.view).item.favoriteCount++;
                    WeShopDetailPageView.getHandler(listener.view).post(new FavoriteSuccessRunnable(this, result));
                }
            }
            // This close runs after the runnables are posted, but they may still be waiting on the
            // handler when the dialog goes away.
            WeShopDetailPageView.getLoadingDialog(listener.view).dismiss();
        } catch (Exception e) {
            // On an exception the count is left as it was and the load-failure message is shown.
            WeShopDetailPageView.getLoadingDialog(listener.view).dismiss();
            // The message is posted to the handler because this catch runs on the worker thread.
            WeShopDetailPageView.getHandler(listener.view).post(() -> WeShopDetailPageView.showMessage(listener.view, WeShopDetailPageView.getActivity(listener.view), WeShopDetailPageView.getActivity(listener.view).getString(R.string.load_failed)));
            e.printStackTrace();
        }
    }

}
