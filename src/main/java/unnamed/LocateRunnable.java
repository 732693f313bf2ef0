/*
 * Toggles location tracking on a CListGMapView's Google map. When tracking, it hides the
 * my-location layer and compass and shows the locate icon; otherwise it shows them, shows the
 * track icon, then opens system location settings if location is off or, with a connected location
 * client, animates to the last known position at zoom 14.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocateRunnable implements Runnable {
	private GMapLocateClickListener owner;
	
	LocateRunnable (GMapLocateClickListener paramGMapLocateClickListener)
	{
		owner = paramGMapLocateClickListener;
	}

	@Override
	public final void run() {
		// The tracking flag is flipped in both branches, so each click alternates between the two
		// states.
		if (CListGMapView.isTracking(owner.mapView)) {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.menu_locate);
			CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(false);
			CListGMapView.setTracking(owner.mapView, false);
		}
		else {
			CListGMapView.getMap(owner.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.menu_track);
			CListGMapView.getMap(owner.mapView).getUiSettings().setCompassEnabled(true);
			CListGMapView.setTracking(owner.mapView, true);
			// Tracking is switched on even when location is off; the user is then sent to settings
			// instead of the camera moving.
			if (! CListGMapView.isLocationEnabled(owner.mapView)) {
				Intent localIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
				owner.mapView.startActivity(localIntent);
			}
			else if ((CListGMapView.getLocationClient(owner.mapView) != null) && (CListGMapView.getLocationClient(owner.mapView).isConnected())) {
				// No fix may be available yet
				Location lastLocation = CListGMapView.getLocationClient(owner.mapView).getLastLocation();
				if (lastLocation != null)
					CListGMapView.getMap(owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 14.0F));
			}
		}
	}
}
