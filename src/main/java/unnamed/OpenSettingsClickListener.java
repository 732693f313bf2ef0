/*
 * Opens the local settings screen when the view it is attached to is clicked, starting it from the
 * context held by the weather view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.LocalSettingsActivity;

final class OpenSettingsClickListener implements View.OnClickListener {
	
	private WeatherView view;
	
	OpenSettingsClickListener(WeatherView weatherView) {
		view = weatherView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(view.context, LocalSettingsActivity.class);
		view.context.startActivity(intent);
	}
}
