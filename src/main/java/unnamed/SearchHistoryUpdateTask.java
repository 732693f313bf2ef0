package unnamed;

import android.view.View;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runnable that clears and unfocuses the search box, then puts the chosen entry at the top of the
 * search history list and switches to the first tab.
 */
final class SearchHistoryUpdateTask implements Runnable {
	private ReloadTask owner;
    private HistoryEntry entry;

    SearchHistoryUpdateTask(ReloadTask owner, HistoryEntry entry) {
		this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.searchInput(owner.listener.view).setText("");
        // Hide the soft keyboard
        WeShopDetailPageView.inputMethodManager(owner.listener.view)
                .hideSoftInputFromWindow(WeShopDetailPageView.searchInput(owner.listener.view).getWindowToken(), 0);
        WeShopDetailPageView.searchInput(owner.listener.view).setBackgroundResource(R.drawable.searchbar_item_bg);
        WeShopDetailPageView.searchInput(owner.listener.view).clearFocus();

        // update adapter
        if (WeShopDetailPageView.detailHolder(owner.listener.view).history.items == null || WeShopDetailPageView
                .detailHolder(owner.listener.view).history.items.size() <= 0) {
            WeShopDetailPageView.detailHolder(owner.listener.view).history.items = new ArrayList<>();
            WeShopDetailPageView.historyListView(owner.listener.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.detailHolder(owner.listener.view).history.items.add(entry.feedItem);
            WeShopDetailPageView.setHistoryAdapter(owner.listener.view, new FeedItemAdapter(owner.listener.view, WeShopDetailPageView.detailHolder(owner.listener.view).history.items));
            WeShopDetailPageView.historyListView(owner.listener.view).setAdapter(WeShopDetailPageView.historyAdapter(owner.listener.view));
        } else {
            // With one or two entries the new one is simply prepended, so the list grows to at
            // most three.
            if (WeShopDetailPageView.detailHolder(owner.listener.view).history.items.size() > 0 &&
                    WeShopDetailPageView.detailHolder(owner.listener.view).history.items.size() <= 2) {
                WeShopDetailPageView.detailHolder(owner.listener.view).history.items.add(0, entry.feedItem);
                WeShopDetailPageView.historyAdapter(owner.listener.view).notifyDataSetChanged();
            } else {
                // With three or more entries the element at index 2 is dropped before prepending.
                // From three entries the list stays at three; from more, it shrinks by one each
                // time.
                WeShopDetailPageView.detailHolder(owner.listener.view).history.items.remove(2);
                WeShopDetailPageView.detailHolder(owner.listener.view).history.items.add(0, entry.feedItem);
                WeShopDetailPageView.historyAdapter(owner.listener.view).notifyDataSetChanged();
            }

        }

        // Switch to the first tab
        owner.listener.view.setTab(0);
    }
}
