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
            // Always refetches page 1. The success check reads latestPage before setCommentPage
            // replaces it, so it tests the previous page's status, not this fetch.
            CommentPage page = ApiClient.fetchCommentPage(WeShopCommentListView.activity(view), WeShopCommentListView.request(view).param, 1, 20);

            if (WeShopCommentListView.latestPage(view).status.success) {
                WeShopCommentListView.comments(view).clear();
                WeShopCommentListView.setCommentPage(view, page);

                WeShopCommentListView.onDataLoaded(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
