/*
 * Keeps the feed item and its row position for the delete worker. A click asks for confirmation,
 * and only OK starts ItemRemoveRunnable on a new thread, handing it this listener. The removal
 * therefore runs off the main thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopDetailPageView;

/**
 * Deletes one of the user's comments on the item page once the user confirms it.
 */
final class ItemActionClickListener implements View.OnClickListener {

	final FeedItemAdapter adapter;
	final FeedItem item;
	final int position;

	ItemActionClickListener(FeedItemAdapter adapter, FeedItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(WeShopDetailPageView.getActivity(adapter.pageView)).setMessage(R.string.weshop_comment_delete_confirm)
				.setPositiveButton(R.string.Ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancel closes the dialog and leaves the comment untouched.
						new Thread(new ItemRemoveRunnable(ItemActionClickListener.this)).start();
					}
				}).setNegativeButton(R.string.Cancel, null).show();
	}
}
