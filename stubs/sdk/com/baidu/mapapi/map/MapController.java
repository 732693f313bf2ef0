package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu Map SDK's MapController, which can't be had here: the map's centre and
 * zoom; an animation ends at once and then sends its message.
 */
public class MapController {

	private GeoPoint center;
	private int zoom;
	private boolean clickable;

	public void setZoom(int zoom) {
		this.zoom = zoom;
	}

	public void setCenter(GeoPoint center) {
		this.center = center;
	}

	public void enableClick(boolean clickable) {
		this.clickable = clickable;
	}

	public void animateTo(GeoPoint point, Message done) {
		center = point;
		if (done != null)
			done.sendToTarget();
	}
}
