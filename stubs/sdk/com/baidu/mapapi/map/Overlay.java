package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu Map SDK's Overlay, which can't be had here: a layer that is told of taps.
 */
public class Overlay {

	public boolean onTap(GeoPoint point, MapView mapView) {
		return false;
	}
}
