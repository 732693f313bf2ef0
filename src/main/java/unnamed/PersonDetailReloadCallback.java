/*
 * Reload callback that forwards each reload to PersonDetailPageView.reload with the view and its
 * activity.
 */
package unnamed;

import cn.zhui.client3780845.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements ReloadCallback {
	public PersonDetailReloadCallback(PersonDetailPageView pagev) {
        this.pagev = pagev;
    }
	private PersonDetailPageView pagev;

	@Override
	public void reload() {
		PersonDetailPageView.reload(pagev, PersonDetailPageView.getActivity(pagev));
	}

}
