/*
 * Background loader for one page of comments. It marks the list view as loading, fetches the list
 * view's current page number at 20 comments per page, and stores the result on the list view. On
 * success it copies the server's current page and page count back, sets the list's last-page flag
 * and calls onDataLoaded. On a failed status or an exception, it moves the page number back by one
 * unless a refresh is running, then posts an error task to the UI handler.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

public final class CommentLoadTask implements Runnable{
	/**
	 * 后台评论加载任务
	 *
	 */
	
    final WeShopCommentListView view;
	
	public CommentLoadTask(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}
	
	
	@Override
    public final void run() {
        WeShopCommentListView.setLoading(view, true);

        try {
            if (WeShopCommentListView.getRequestInfo(view).actionType == 222) {
                WeShopCommentListView.setCommentPage(view, ApiClient.fetchComments(WeShopCommentListView.getHostContext(view), WeShopCommentListView.getRequestInfo(view).actionParam, WeShopCommentListView.getPage(view),
                        20));
            } else {
                WeShopCommentListView.setCommentPage(view, ApiClient.fetchComments(WeShopCommentListView.getHostContext(view), WeShopCommentListView.getRequestInfo(view).actionParam, WeShopCommentListView.getPage(view),
                        20));
            }

            if (!WeShopCommentListView.latestPage(view).status.success) {
                // A next page that failed is asked for again by the next load.
                if (!WeShopCommentListView.isRefreshing(view))
                    WeShopCommentListView.setPage(view, WeShopCommentListView.getPage(view) - 1);
                WeShopCommentListView.getUiHandler(view).post(new CommentPageFailTask(this));
            } else {
                WeShopCommentListView.setPage(view, WeShopCommentListView.latestPage(view).paging.currentPage);
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.latestPage(view).paging.pageCount);
                // Example: page 3 of 3 sets isLastPage true; page 2 of 3 sets it false.
                if (WeShopCommentListView.getPage(view) == WeShopCommentListView.getPageCount(view)) {
                    // Last page reached
                    WeShopCommentListView.listView(view).isLastPage = true;
                } else {
                    WeShopCommentListView.listView(view).isLastPage = false;
                }
                WeShopCommentListView.onDataLoaded(view);
            }
        } catch (Exception e) {
            // Example: when loading page 4 throws outside a refresh, the page number goes back to
            // 3. During a refresh the page number is kept.
            if (!WeShopCommentListView.isRefreshing(view))
                WeShopCommentListView.setPage(view, WeShopCommentListView.getPage(view) - 1);
            // On this path the loading flag is cleared before the error task is posted.
            WeShopCommentListView.setLoading(view, false);
            WeShopCommentListView.getUiHandler(view).post(new CommentLoadErrorTask(this, e));
        }
    }
}
