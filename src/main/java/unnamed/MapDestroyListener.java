/*
 * Destroy callback for the map view, which stops the location client if one exists and then
 * destroys the shared map view.
 */
package unnamed;

import cn.zhui.client3780845.view.CListMapView;

public final class MapDestroyListener implements MapDestroyCallback {
	private CListMapView mapListView;

	public MapDestroyListener(CListMapView cListMapView) {
		this.mapListView = cListMapView;
	}

	public final void onDestroy() {
		if (CListMapView.getLocationClient(this.mapListView) != null) {
			CListMapView.getLocationClient(this.mapListView).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
