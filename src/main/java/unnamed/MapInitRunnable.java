/*
 * Sets up the map: zoom level 14, click handling and zoom controls. It adds a MapItemOverlay with
 * the marker drawable over the data's items and centres the map on the first marker. It also adds
 * a hidden popup view, which MapItemOverlay later places and shows on tap.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client3780845.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable implements Runnable {
	private CListMapView mapListView;

	public MapInitRunnable(CListMapView cListMapView) {
		this.mapListView = cListMapView;
	}

	public final void run() {
		CListMapView.getMapController(this.mapListView).setZoom(14);
		CListMapView.getMapController(this.mapListView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable drawable = this.mapListView.getResources().getDrawable(R.drawable.map_marker);
		// Bounds are set to the drawable's intrinsic size so each marker draws at its natural
		// size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		CListMapView.setOverlay(this.mapListView, new MapItemOverlay(this.mapListView, drawable, CListMapView.getData(this.mapListView).items, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapListView));
		// The overlay's constructor fills the overlay items list, so the items are added only
		// after construction. With no markers, the map keeps its default centre.
		CListMapView.getOverlay(this.mapListView).addItem(CListMapView.getOverlayItems(this.mapListView));
		if (!CListMapView.getOverlayItems(this.mapListView).isEmpty())
			CListMapView.getMapController(this.mapListView).setCenter(CListMapView.getOverlayItems(this.mapListView).get(0).getPoint());
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(this.mapListView).getLayoutInflater().inflate(R.layout.map_popup, null));
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(-2, -2, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}
