/*
 * Draws markers for map items and handles taps on them. The constructor parses each item's
 * latitude and longitude strings into microdegree GeoPoints. For each marker it adds an
 * OverlayItem to the map view's shared overlay items list and the item to items in the same order,
 * so index i matches in both lists. Tapping a marker shows the shared popup with its title and
 * records it as selected, tapping it again runs its default action, and tapping elsewhere hides
 * the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3780845.MapCardActivity;
import cn.zhui.client3780845.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * Map markers for the items; points is indexed like the given list and holds null for items with
 * blank coordinates, and items keeps only the items with markers, indexed like the overlay.
 */
public final class MapItemOverlay extends ItemizedOverlay {
	private GeoPoint[] points;
	private CListMapView mapListView;
	private TextView titleView;
	private ArrayList items;

	public MapItemOverlay(CListMapView cListMapView, Drawable drawable, ArrayList arrayList, MapView mapView) {
		super(drawable, mapView);
		this.mapListView = cListMapView;
		this.items = new ArrayList();
		this.points = new GeoPoint[arrayList.size()];
		for (int i = 0; i < this.points.length; i++) {
			// A non-numeric coordinate makes parseDouble throw NumberFormatException out of the
			// constructor. For example, "31.2304" becomes 31230400 microdegrees.
			if (!(((ItemData) arrayList.get(i)).detail.mapItem.latitude.equals("") || ((ItemData) arrayList.get(i)).detail.mapItem.longitude.equals(""))) {
				this.points[i] = new GeoPoint((int) (Double.parseDouble(((ItemData) arrayList.get(i)).detail.mapItem.latitude) * 1000000.0d), (int) (Double.parseDouble(((ItemData) arrayList.get(i)).detail.mapItem.longitude) * 1000000.0d));
				CListMapView.getOverlayItems(cListMapView).add(new OverlayItem(this.points[i], "", ""));
				this.items.add(arrayList.get(i));
			}
		}
	}

	protected final boolean onTap(int i) {
		// a second tap on the selected item opens it, a first tap shows its popup
		if (CListMapView.getSelectedIndex(this.mapListView) == i) {
			ItemData itemData = (ItemData) this.items.get(CListMapView.getSelectedIndex(this.mapListView));
			if (itemData.actions == null || itemData.actions.size() <= 0) {
				return true;
			}
			ActionItem actionItem = itemData.actions.get(0);
			// The first action with isDefault set is used; if none is set, the first action is
			// used.
			for (int index = 0; index < itemData.actions.size(); index++) {
				if (itemData.actions.get(index).isDefault) {
					actionItem = itemData.actions.get(index);
					break;
				}
			}
			if (actionItem == null) {
				return true;
			}
			// Selection is cleared before opening, so the next tap on this marker shows the popup
			// again.
			CListMapView.setSelectedIndex(this.mapListView, -1);
			// Action type 16 opens MapCardActivity with the item's map data instead of going
			// through ActionLauncher.
			if (actionItem.actionType == 16) {
				Intent intent = new Intent(CListMapView.getActivity(this.mapListView), MapCardActivity.class);
				intent.putExtra("isExtends", true);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Bundle bundle = new Bundle();
				bundle.putSerializable("mapitem", itemData.detail.mapItem);
				intent.putExtras(bundle);
				CListMapView.getActivity(this.mapListView).startActivity(intent);
				return true;
			}
			ActionLauncher.startContextAction(CListMapView.getActivity(this.mapListView), actionItem, null);
			return true;
		}
		GeoPoint point = CListMapView.getOverlayItems(this.mapListView).get(i).getPoint();
		// The single popup view is moved to the tapped marker's point and retitled for that
		// marker.
		CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, point, 1));
		CListMapView.getPopupView().setVisibility(View.VISIBLE);
		this.titleView = (TextView) CListMapView.getPopupView().findViewById(R.id.map_popup_title);
		this.titleView.setText(((ItemData) this.items.get(i)).detail.mapItem.title);
		CListMapView.setSelectedIndex(this.mapListView, i);
		return true;
	}

	/**
	 * A tap anywhere on the map hides the popup before the overlay's normal tap handling runs.
	 */
	public final boolean onTap(GeoPoint geoPoint, MapView mapView) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(geoPoint, mapView);
	}
}
