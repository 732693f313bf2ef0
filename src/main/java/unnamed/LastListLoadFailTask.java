/*
 * Posted when the last-message load returns an unsuccessful status; it shows that status's
 * message, read from the result the load task stored on the view.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageLastListView;

final class LastListLoadFailTask implements Runnable {

	LastListLoadFailTask(LastListLoadTask loadTask) {
		super();
		this.loadTask = loadTask;
	}

	private LastListLoadTask loadTask;


	@Override
	public final void run() {
		WeShopMessageLastListView.showMessage(loadTask.listView,
				WeShopMessageLastListView.getActivity(loadTask.listView),
				WeShopMessageLastListView.getLoadResult(loadTask.listView).status.message);
	}

}
