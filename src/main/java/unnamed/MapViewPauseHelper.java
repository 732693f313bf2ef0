/*
 * Pauses the map view obtained statically from CListMapView; the constructor argument is not kept.
 */
package unnamed;

import cn.zhui.client3780845.view.CListMapView;

public class MapViewPauseHelper {
	
	public MapViewPauseHelper(CListMapView view) {}
	
	public void pauseMap() {
		CListMapView.getMapView().onPause();
	}
}
