package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for Google Maps' GoogleMap, which can't be had here (a map renderer): the camera's
 * target and whether the user's location layer shows; nothing is drawn.
 */
public final class GoogleMap {

	private final UiSettings uiSettings = new UiSettings();
	private boolean myLocationEnabled;
	private LatLng target;

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void animateCamera(CameraUpdate update) {
		target = update.target;
	}
}
