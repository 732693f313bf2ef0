package com.google.android.gms.maps;

/**
 * Stand-in for Google Maps' UiSettings, which can't be had here: the map's controls.
 */
public final class UiSettings {

	private boolean compassEnabled;

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}
