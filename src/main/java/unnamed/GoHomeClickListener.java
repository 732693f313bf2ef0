package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.main;

final class GoHomeClickListener implements View.OnClickListener {
	private MenuItemAdapter adapter;
	
	GoHomeClickListener (MenuItemAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// The menu is toggled closed before leaving.
		adapter.menuBar.toggle();
		Intent localIntent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP together with SINGLE_TOP brings back the existing main
		// activity and clears what lies above it, instead of stacking a new one.
		localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.activity.startActivity(localIntent);
	}
}
