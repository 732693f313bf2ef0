/*
 * Returns to the main activity from a list screen. CLEAR_TOP together with SINGLE_TOP removes the
 * activities above an existing main instance and delivers the intent to that instance instead of
 * creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.main;
import cn.zhui.client3780845.view.CListView;

public final class BackToMainClickListener implements View.OnClickListener {
	private CListView listView;

	public BackToMainClickListener(CListView cListView) {
		this.listView = cListView;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(CListView.getActivity(this.listView), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(this.listView).startActivity(intent);
	}
}
