package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's MyLocationOverlay, which can't be had here: the user's fix and
 * compass on the map.
 */
public class MyLocationOverlay extends Overlay {

	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}
}
