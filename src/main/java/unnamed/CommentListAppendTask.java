/*
 * Merges the most recently fetched comment page into the list view's comment list. During a
 * refresh the old comments are cleared first. On page 1 it builds a new CommentListAdapter over
 * the shared list and attaches it to the list view. On later pages it only notifies the existing
 * adapter.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAppendTask implements Runnable {
    private WeShopCommentListView view;
	
	public CommentListAppendTask(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}

	
	@Override
    public final void run() {
        if (WeShopCommentListView.isRefreshing(view)) {
            WeShopCommentListView.getComments(view).clear();
        }

        if (WeShopCommentListView.latestPage(view).items.size() > 0) {
            for (FeedItem item : (ArrayList<FeedItem>) WeShopCommentListView.latestPage(view).items)
                WeShopCommentListView.getComments(view).add(item);
            if (WeShopCommentListView.getPage(view) > 1) {
                WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setAdapter(view, new CommentListAdapter(view, WeShopCommentListView.getHostContext(view), WeShopCommentListView.commentCallback(view),
                        WeShopCommentListView.getComments(view)));
                WeShopCommentListView.listView(view).setAdapter(WeShopCommentListView.getAdapter(view));
            }
        } else if (WeShopCommentListView.getAdapter(view) != null) {
            // An empty page still shows: a refresh has emptied the list.
            WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
        }
        // The loading flag set by CommentLoadTask is cleared here whether or not the page had
        // items.
        WeShopCommentListView.setLoading(view, false);
    }
}
