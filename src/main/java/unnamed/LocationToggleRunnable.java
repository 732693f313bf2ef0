/*
 * Toggles location tracking. Turning it on starts the location client if needed, applies the map
 * view's location settings, requests a fix, enables the compass and shows the tracking button
 * image. Turning it off stops the client if it is started, disables the compass and restores the
 * idle image.
 */
package unnamed;

import cn.zhui.client3780845.view.CListMapView;

final class LocationToggleRunnable implements Runnable {
	private LocateClickListener clickListener;

	LocationToggleRunnable(LocateClickListener locateClickListener) {
		this.clickListener = locateClickListener;
	}

	public final void run() {
		boolean locating;
		if (CListMapView.isLocating(this.clickListener.mapListView)) {
			locating = false;
		} else {
			locating = true;
		}
		CListMapView.setLocating(this.clickListener.mapListView, locating);
		if (CListMapView.isLocating(this.clickListener.mapListView)) {
			if (!CListMapView.getLocationClient(this.clickListener.mapListView).isStarted()) {
				CListMapView.getLocationClient(this.clickListener.mapListView).start();
			}
			// Settings are applied after the client is started and before the fix is requested.
			CListMapView.configureLocation(this.clickListener.mapListView);
			CListMapView.getLocationClient(this.clickListener.mapListView).requestLocation();
			CListMapView.getLocationOverlay(this.clickListener.mapListView).enableCompass();
			CListMapView.getLocateButton(this.clickListener.mapListView).setBackgroundResource(R.drawable.map_locate_tracking);
			return;
		}
		if (CListMapView.getLocationClient(this.clickListener.mapListView).isStarted()) {
			CListMapView.getLocationClient(this.clickListener.mapListView).stop();
		}
		CListMapView.getLocationOverlay(this.clickListener.mapListView).disableCompass();
		CListMapView.getLocateButton(this.clickListener.mapListView).setBackgroundResource(R.drawable.map_locate_idle);
	}
}
