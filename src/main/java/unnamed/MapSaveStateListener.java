package unnamed;

import android.os.Bundle;

import cn.zhui.client3780845.view.CListMapView;

/**
 * Lets the map view keep its state across recreation.
 */
public final class MapSaveStateListener implements SaveStateCallback {
	public MapSaveStateListener(CListMapView cListMapView) {
	}

	public final void onSaveState(Bundle bundle) {
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
