/*
 * Receives location fixes and moves the map to them. Each fix is copied into the map view's
 * location data and pushed to the location overlay. The map then animates to the point, passing
 * message 1 from the map view's handler.
 */
package unnamed;

import cn.zhui.client3780845.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class LocationListenerImpl implements BDLocationListener {
	private CListMapView mapListView;

	public LocationListenerImpl(CListMapView cListMapView) {
		this.mapListView = cListMapView;
	}

	public final void onReceiveLocation(BDLocation bDLocation) {
		// A null fix is ignored.
		if (bDLocation != null) {
			CListMapView.getLocationData(this.mapListView).latitude = bDLocation.getLatitude();
			CListMapView.getLocationData(this.mapListView).longitude = bDLocation.getLongitude();
			CListMapView.getLocationData(this.mapListView).accuracy = bDLocation.getRadius();
			CListMapView.getLocationData(this.mapListView).direction = bDLocation.getDerect();
			CListMapView.getLocationOverlay(this.mapListView).setData(CListMapView.getLocationData(this.mapListView));
			CListMapView.getMapView().refresh();
			MapController controller = CListMapView.getMapController(this.mapListView);
			// GeoPoint takes microdegrees, so degrees are scaled by 1e6 and truncated; for
			// example, latitude 39.915 becomes 39915000.
			GeoPoint geoPoint = new GeoPoint((int) (CListMapView.getLocationData(this.mapListView).latitude * 1000000.0d), (int) (CListMapView.getLocationData(this.mapListView).longitude * 1000000.0d));
			controller.animateTo(geoPoint, CListMapView.getHandler(this.mapListView).obtainMessage(1));
		}
	}

	/**
	 * POI callbacks are ignored.
	 */
	public final void onReceivePoi(BDLocation bDLocation) {
	}
}
