/*
 * Reloads the last-message list when a child screen returns 60235, the code set by
 * HistoryFinishListener. It empties the list, notifies the adapter so no stale rows stay on
 * screen, resets to page 1 and runs the load task on a new thread. Any other result code is
 * ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopMessageLastListView;

public final class LastListActivityResultListener implements
		ActivityResultListener {

	private WeShopMessageLastListView listView;

	public LastListActivityResultListener(WeShopMessageLastListView listView) {
		super();
		this.listView = listView;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * unnamed.ActivityResultListener#onActivityResult(int,
	 * int, android.content.Intent)
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == 60235) {
			WeShopMessageLastListView.getMessageList(listView).clear();
			WeShopMessageLastListView.getListAdapter(listView).notifyDataSetChanged();
			WeShopMessageLastListView.setPageIndex(listView, 1);
			new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
		}
	}

}
