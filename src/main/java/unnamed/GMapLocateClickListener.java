/*
 * Click handler that queues a LocateRunnable on the map layout's message queue, so the tracking
 * toggle runs on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.CListGMapView;

public final class GMapLocateClickListener implements View.OnClickListener {
	final CListGMapView mapView;
	
	public GMapLocateClickListener (CListGMapView paramGMapView)
	{
		mapView = paramGMapView;
	}

	@Override
	public final void onClick(View paramView) {
		mapView.mapLayout.post(new LocateRunnable(this));
	}
}
