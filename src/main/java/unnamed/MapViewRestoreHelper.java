/*
 * Restores the statically held CListMapView map view from a saved state bundle; the constructor
 * argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3780845.view.CListMapView;

public class MapViewRestoreHelper {
	
	public MapViewRestoreHelper(CListMapView view) {}
	
	public void restoreState(Bundle savedInstanceState) {
		CListMapView.getMapView().onRestoreInstanceState(savedInstanceState);
	}
}
