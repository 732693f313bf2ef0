/*
 * Shows a list's items on a Baidu map that fills the frame, with a locate button at the bottom
 * left and a my-location overlay. bind builds these, registers a LocationListenerImpl on the
 * location client and installs five life-cycle hooks on the host activity. It then posts
 * MapInitRunnable, so the remaining setup runs after bind returns. The map view and popup view are
 * static fields, so every instance shares them and the last bind replaces them. The handler
 * redraws the map when it receives message 1, and other classes reach this view's state through
 * the static accessors.
 */
package cn.zhui.client3780845.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.ListData;
import unnamed.LocateClickListener;
import unnamed.LocationListenerImpl;
import unnamed.MapDestroyListener;
import unnamed.MapInitRunnable;
import unnamed.MapItemOverlay;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;
import unnamed.MapViewPauseHelper;
import unnamed.MapViewRestoreHelper;

import java.util.ArrayList;

/**
 * A list's items as markers on a Baidu map: a first tap on a marker shows its title, a second
 * opens its action; the locate button follows the user's position on and off.
 */
public class CListMapView extends FrameLayout {

	/**
	 * Static, so getMapView and getMapController can read it without an instance.
	 */
	private static MapView mapView;
	private static View popupView;
	private BaseActivity activity;
	private ListData data;
	private Button locateButton;
	private LocationClient locationClient;
	/**
	 * Created once per view; getLocationData always returns this same object.
	 */
	private final LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private MapItemOverlay overlay;
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
	/**
	 * Starts at -1, which is not a valid list index.
	 */
	private int selectedIndex = -1;
	private boolean locating;
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only what == 1 refreshes the map; any other message is ignored. The handler runs on
			// the thread that constructed the view.
			if (msg.what == 1)
				mapView.refresh();
		}
	};

	/**
	 * The constructor adds no children; the map, button and client exist only after bind.
	 */
	public CListMapView(Context context) {
		super(context);
	}

	/** Puts the items on a new map and hooks it to the host screen's life cycle. */
	public void bind(BaseActivity activity, ActionItem actionItem, String param, ListData data) {
		this.activity = activity;
		this.data = data;
		mapView = new MapView(activity);
		addView(mapView, new LayoutParams(-1, -1));
		locateButton = new Button(activity);
		locateButton.setText(R.string.map_locate);
		locateButton.setBackgroundResource(R.drawable.map_locate_idle);
		locateButton.setOnClickListener(new LocateClickListener(this));
		addView(locateButton, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.LEFT));
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new LocationListenerImpl(this));
		locationOverlay = new MyLocationOverlay(mapView);
		// Adding the overlay to the map's overlay list makes the map draw it.
		mapView.getOverlays().add(locationOverlay);
		// These activity fields route its resume, save-state, destroy, pause and restore events to
		// this view's listeners; a later bind overwrites them.
		activity.refreshCallback = new MapResumeListener(this);
		activity.stateSaver = new MapSaveStateListener(this);
		activity.mapDestroyCallback = new MapDestroyListener(this);
		activity.pauseHelper = new MapViewPauseHelper(this);
		activity.restoreHelper = new MapViewRestoreHelper(this);
		// Queued on the handler, so the map setup runs after bind returns.
		handler.post(new MapInitRunnable(this));
	}

	/**
	 * Turns GPS on in a fresh option and sets it on the client; this needs bind first, because
	 * locationClient is null before it.
	 */
	public static void configureLocation(CListMapView v) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		v.locationClient.setLocOption(option);
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopupView() {
		return popupView;
	}

	public static void setPopupView(View view) {
		popupView = view;
	}

	public static Button getLocateButton(CListMapView v) {
		return v.locateButton;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static Activity getActivity(CListMapView v) {
		return v.activity;
	}

	public static ListData getData(CListMapView v) {
		return v.data;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}

	public static MapController getMapController(CListMapView v) {
		return mapView.getController();
	}

	public static MapItemOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, MapItemOverlay overlay) {
		v.overlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}
}
