/*
 * State saver that writes the shared map view's instance state into the given bundle; the
 * CListMapView argument is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3780845.view.CListMapView;

public final class MapSaveStateListener implements StateSaver {
	public MapSaveStateListener(CListMapView cListMapView) {
	}

	public final void saveState(Bundle bundle) {
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}
