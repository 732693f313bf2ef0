package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

/**
 * Runnable that opens the feed item held by the entry's wrapper in the detail page's activity.
 */
final class DetailRefreshTask implements Runnable {
	private ReloadTask owner;
    private HistoryEntry entry;

    DetailRefreshTask(ReloadTask owner, HistoryEntry entry) {
		this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.openFeedItem(owner.listener.view, WeShopDetailPageView.activity(owner.listener.view), entry.wrapper.feedItem);
    }
}
