/*
 * Hides the footer and appends the loaded LastMessage items to the view's list. Page 1 creates a
 * LastMessageAdapter over that list and sets it on the list view; later pages only notify the
 * existing adapter, which holds the same list object. An empty page changes nothing but the
 * footer.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopMessageLastListView;

import java.util.List;

public final class LastListUpdateTask implements Runnable {

	private WeShopMessageLastListView listView;

	public LastListUpdateTask(WeShopMessageLastListView listView) {
		super();
		this.listView = listView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {

		WeShopMessageLastListView.getFooterView(listView).setVisibility(View.GONE);

		if (WeShopMessageLastListView.getLoadResult(listView).messages.size() > 0) {

			// Unchecked cast: messages must hold only LastMessage objects, or the loop throws
			// ClassCastException.
			for (LastMessage message : (List<LastMessage>) WeShopMessageLastListView.getLoadResult(listView).messages) {

				WeShopMessageLastListView.getMessageList(listView).add(message);
			}

			if (WeShopMessageLastListView.getPageIndex(listView) > 1) {
				WeShopMessageLastListView.getListAdapter(listView).notifyDataSetChanged();
			} else {
				WeShopMessageLastListView.setAdapter(
						listView,
						new LastMessageAdapter(listView, WeShopMessageLastListView.getActivity(listView),
								WeShopMessageLastListView.getMessageSource(listView), WeShopMessageLastListView.getMessageList(listView)));
				WeShopMessageLastListView.getListView(listView).setAdapter(WeShopMessageLastListView.getListAdapter(listView));
			}
		}
	}

}
