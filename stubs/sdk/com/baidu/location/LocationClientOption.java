package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's LocationClientOption, which can't be had here: whether
 * the fix may come from GPS.
 */
public class LocationClientOption {

	boolean openGps;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}
}
