/*
 * Applies a successful comment send to the item detail page. It resets the input box, then updates
 * the preview list of comments kept in the detail's history. A list of one or two entries grows by
 * one. A list of three or more drops its last entry before the new comment goes in front, so its
 * length stays the same. A missing or empty list is replaced by a new one holding only the new
 * comment, and a new FeedItemAdapter is attached to it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Runnable that clears and unfocuses the comment box, then puts the posted comment at the top of the
 * item page's comment list and switches to the first tab.
 */
final class DetailCommentSendSuccessTask implements Runnable {
	private DetailCommentSendTask owner;
    private CommentPostResult entry;

    DetailCommentSendSuccessTask(DetailCommentSendTask owner, CommentPostResult entry) {
		this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.getCommentEdit(owner.listener.view).setText("");
        // Hide the soft keyboard
        WeShopDetailPageView.inputMethodManager(owner.listener.view)
                .hideSoftInputFromWindow(WeShopDetailPageView.getCommentEdit(owner.listener.view).getWindowToken(), 0);
        // Swaps the box back to the searchbar_item_bg background before focus is cleared.
        WeShopDetailPageView.getCommentEdit(owner.listener.view).setBackgroundResource(R.drawable.searchbar_item_bg);
        WeShopDetailPageView.getCommentEdit(owner.listener.view).clearFocus();

        // update adapter
        if (WeShopDetailPageView.getDetail(owner.listener.view).history.items == null || WeShopDetailPageView
                .getDetail(owner.listener.view).history.items.size() <= 0) {
            // A fresh list needs a fresh adapter, so the adapter is rebuilt instead of notified,
            // and the comment list view is made visible.
            WeShopDetailPageView.getDetail(owner.listener.view).history.items = new ArrayList<>();
            WeShopDetailPageView.getCommentListView(owner.listener.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetail(owner.listener.view).history.items.add(entry.comment);
            WeShopDetailPageView.setCommentAdapter(owner.listener.view, new FeedItemAdapter(owner.listener.view, WeShopDetailPageView.getDetail(owner.listener.view).history.items));
            WeShopDetailPageView.getCommentListView(owner.listener.view).setAdapter(WeShopDetailPageView.getCommentAdapter(owner.listener.view));
        } else {
            // Example: with two entries the new comment goes in at index 0, giving three. With
            // three entries the one at index 2 is removed first, so three remain.
            if (WeShopDetailPageView.getDetail(owner.listener.view).history.items.size() > 0 &&
                    WeShopDetailPageView.getDetail(owner.listener.view).history.items.size() <= 2) {
                WeShopDetailPageView.getDetail(owner.listener.view).history.items.add(0, entry.comment);
                WeShopDetailPageView.getCommentAdapter(owner.listener.view).notifyDataSetChanged();
            } else {
                // With three or more entries the last one is dropped before prepending.
                WeShopDetailPageView.getDetail(owner.listener.view).history.items.remove(WeShopDetailPageView.getDetail(owner.listener.view).history.items.size() - 1);
                WeShopDetailPageView.getDetail(owner.listener.view).history.items.add(0, entry.comment);
                WeShopDetailPageView.getCommentAdapter(owner.listener.view).notifyDataSetChanged();
            }

        }

        // Switch to the first tab
        owner.listener.view.setTab(0);
    }
}
