/*
 * Locate button handler, which posts LocationToggleRunnable to the map view's handler to turn
 * location tracking on or off.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {
	final CListMapView mapListView;

	public LocateClickListener(CListMapView cListMapView) {
		this.mapListView = cListMapView;
	}

	public final void onClick(View view) {
		CListMapView.getHandler(this.mapListView).post(new LocationToggleRunnable(this));
	}
}
