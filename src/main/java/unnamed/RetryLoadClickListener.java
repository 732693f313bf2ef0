/*
 * Footer tap in the history list: shows the spinner in the tapped footer, resets the footer
 * through the history view and runs the view's load task on a new thread. Each tap starts a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

final class RetryLoadClickListener implements View.OnClickListener {

	RetryLoadClickListener(HistoryMessageAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	private HistoryMessageAdapter adapter;

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View view) {

		view.findViewById(cn.zhui.client3780845.R.id.circularProgressBar).setVisibility(View.VISIBLE);

		WeShopMessageHistroyListView.resetFooter(adapter.historyView);

		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.historyView)).start();
	}
}
