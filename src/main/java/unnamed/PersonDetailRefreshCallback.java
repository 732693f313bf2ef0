/*
 * Refresh callback that makes the activity redisplay the person data already stored on the view,
 * without loading it again.
 */
package unnamed;

import cn.zhui.client3780845.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements RefreshCallback {
	private PersonDetailPageView pagev;
	
	public PersonDetailRefreshCallback(PersonDetailPageView pagev) {
        this.pagev = pagev;
    }

	@Override
	public void refresh() {
		PersonDetailPageView.getActivity(pagev).showContentInfo(PersonDetailPageView.getPersonData(pagev));
	}

}
