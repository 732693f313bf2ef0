/*
 * Background refresh of the comment list. Only a successful status stores the fetched page, its
 * paging values and the last-page flag on the list view and then calls onDataLoaded. A failed
 * status leaves the list as it was, and exceptions are only printed.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

public final class CommentRefreshTask implements Runnable {
	/**
	 * 刷新评论列表视图的任务
	 *
	 */
	private WeShopCommentListView view;
	public CommentRefreshTask(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}
	@Override
	 public final void run() {
        try {
            // Always refetches page 1 and checks the status of this fetch.
            CommentPage page = ApiClient.fetchComments(WeShopCommentListView.getHostContext(view), WeShopCommentListView.getRequestInfo(view).actionParam, 1, 20);

            if (page.status.success) {
                // Emptied on the UI handler, before the page is appended there.
                WeShopCommentListView.getUiHandler(view).post(new Runnable() {
                    public void run() {
                        WeShopCommentListView.getComments(view).clear();
                    }
                });
                WeShopCommentListView.setCommentPage(view, page);
                WeShopCommentListView.setPage(view, page.paging.currentPage);
                WeShopCommentListView.setPageCount(view, page.paging.pageCount);
                // Example: a reply for page 1 of 1 sets isLastPage true; page 1 of 4 sets it
                // false.
                WeShopCommentListView.listView(view).isLastPage = page.paging.currentPage == page.paging.pageCount;

                WeShopCommentListView.onDataLoaded(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
