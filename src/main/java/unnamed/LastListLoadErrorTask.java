/*
 * Posted to the last-list view's handler when the load task throws; it shows the exception's
 * message through showMessage on the handler's thread.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageLastListView;

final class LastListLoadErrorTask implements Runnable {

	private LastListLoadTask loadTask;

	private Exception error;

	LastListLoadErrorTask(LastListLoadTask task, Exception e) {
		super();
		this.loadTask = task;
		this.error = e;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		WeShopMessageLastListView.showMessage(loadTask.listView,
				WeShopMessageLastListView.getActivity(loadTask.listView), error.getMessage());
	}

}
