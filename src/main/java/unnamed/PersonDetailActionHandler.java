package unnamed;

import cn.zhui.client3780845.view.PersonDetailPageView;

/**
 * Rebinds the already loaded person data to the activity without a new request.
 */
public final class PersonDetailActionHandler implements RefreshCallback {
	private PersonDetailPageView pagev;
	
	public PersonDetailActionHandler(PersonDetailPageView pagev) {
        this.pagev = pagev;
    }

	@Override
	public void refresh() {
		PersonDetailPageView.getActivity(pagev).showContentInfo(PersonDetailPageView.getPersonData(pagev));
	}

}
