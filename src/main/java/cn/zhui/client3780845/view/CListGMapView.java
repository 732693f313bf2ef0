/*
 * Shows a list's places on a Google map that fills a frame, with a locate button drawn over its
 * bottom-left corner. onCreate builds the map and the button, then reads the "ListData" extra. It
 * animates the camera to the first item whose latitude and longitude strings are both non-empty,
 * at zoom 14. The location client is connected in onStart and disconnected in onStop, so it is
 * connected only while the screen is started. The map, button, client and tracking flag are
 * private and reached by the GMapLocateClickListener built here only through the static accessors.
 */
package cn.zhui.client3780845.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import cn.zhui.client3780845.R;
import unnamed.GMapLocateClickListener;
import unnamed.ItemData;
import unnamed.ListData;

/**
 * A list's places on a Google map, centred on the first that has coordinates; the locate button
 * follows the user's position on and off, asking for the location settings when location is off.
 */
public class CListGMapView extends Activity {

	/**
	 * Set to the map view itself, not to the frame that holds it and the button.
	 */
	public View mapLayout;
	private GoogleMap map;
	private Button locateButton;
	private LocationClient locationClient;
	private boolean tracking;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MapView mapView = new MapView(this);
		mapLayout = mapView;
		map = mapView.getMap();
		locationClient = new LocationClient(this);
		locateButton = new Button(this);
		locateButton.setText(R.string.map_locate);
		locateButton.setBackgroundResource(R.drawable.menu_locate);
		locateButton.setOnClickListener(new GMapLocateClickListener(this));
		FrameLayout root = new FrameLayout(this);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the map fills the frame, and the button,
		// added after it, draws on top at its own size.
		root.addView(mapView, new FrameLayout.LayoutParams(-1, -1));
		root.addView(locateButton, new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.LEFT));
		setContentView(root);
		ListData data = (ListData) getIntent().getSerializableExtra("ListData");
		// A missing extra gives an empty list, so the camera never moves and the map keeps its
		// starting view.
		for (ItemData item : data == null ? new java.util.ArrayList<ItemData>() : data.items) {
			// An item with an empty coordinate string is skipped; with latitude "39.9" and
			// longitude "116.4" the camera centres there and break ends the search. A non-numeric
			// string makes parseDouble throw NumberFormatException.
			if (item.detail.mapItem.latitude.length() > 0 && item.detail.mapItem.longitude.length() > 0) {
				map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(item.detail.mapItem.latitude), Double.parseDouble(item.detail.mapItem.longitude)), 14));
				break;
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		locationClient.connect();
	}

	@Override
	protected void onStop() {
		// Disconnects before the superclass stop, the reverse of the order in onStart.
		locationClient.disconnect();
		super.onStop();
	}

	/** Whether GPS or network location is switched on. */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True if either provider is on; false only when both are off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static Button getLocateButton(CListGMapView v) {
		return v.locateButton;
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.map;
	}

	public static boolean isTracking(CListGMapView v) {
		return v.tracking;
	}

	public static void setTracking(CListGMapView v, boolean tracking) {
		v.tracking = tracking;
	}
}
