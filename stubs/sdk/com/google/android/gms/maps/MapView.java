package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Maps' MapView, which can't be had here (a map renderer): an empty layout
 * that holds its map.
 */
public class MapView extends FrameLayout {

	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public GoogleMap getMap() {
		return map;
	}
}
