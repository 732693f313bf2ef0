/*
 * Posted when sending a comment from the item detail page fails. It hands the status message of
 * the send result to the detail page's message display.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class DetailCommentSendFailTask implements Runnable {
	private DetailCommentSendTask owner;
    private CommentPostResult entry;

    DetailCommentSendFailTask(DetailCommentSendTask owner, CommentPostResult entry) {
		this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(owner.listener.view, WeShopDetailPageView.getActivity(owner.listener.view), entry.status.message);
    }
}
