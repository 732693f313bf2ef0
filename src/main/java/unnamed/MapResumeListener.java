/*
 * Refresh callback that resumes the shared map view; the CListMapView argument is not kept.
 */
package unnamed;

import cn.zhui.client3780845.view.CListMapView;

public final class MapResumeListener implements RefreshCallback {
	public MapResumeListener(CListMapView cListMapView) {
	}

	public final void refresh() {
		CListMapView.getMapView().onResume();
	}
}
