package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class ReloadTask implements Runnable { 
    final ReloadClickListener listener;
    ReloadTask(ReloadClickListener reloadClickListener) {
        this.listener = reloadClickListener;
    }

    @Override
    public void run() {
        try {
            /**
             * 如果当前输入框中的值不包含正在搜索的词，则重置记录的ID
             */
            if(WeShopDetailPageView.getSearchKeyword(listener.view) == null || WeShopDetailPageView.getKeywordInput(listener.view).getText().toString().indexOf(WeShopDetailPageView.getSearchKeyword(listener.view)) == -1) {
                WeShopDetailPageView.setLastItemId(listener.view, 0L);
                WeShopDetailPageView.setLastShopId(listener.view, 0L);
            }
            // Uses the view's paging state and the detail page's category; the last two filters
            // are always empty strings.
            SearchResult result = ApiClient.searchItems(
                WeShopDetailPageView.getActivity(listener.view), 
                WeShopDetailPageView.getSearchCategory(listener.view), 
                WeShopDetailPageView.getKeywordInput(listener.view).getText().toString(), 
                WeShopDetailPageView.getPageIndex(listener.view), 
                WeShopDetailPageView.getPageSize(listener.view), 
                WeShopDetailPageView.getDetail(listener.view).pageInfo.categoryId, "", "");
            // Success and failure are handled by different runnables on the main thread.
            if(result.status.success) {
                WeShopDetailPageView.getHandler(listener.view).post(new SearchHistoryUpdateTask(this, result));
            }else {
                WeShopDetailPageView.getHandler(listener.view).post(new DetailRefreshTask(this, result));
            }
            // The dialog closes on every path; in the catch block nothing is posted.
            WeShopDetailPageView.getLoadingDialog(listener.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(listener.view).dismiss();
        }
    }

}
