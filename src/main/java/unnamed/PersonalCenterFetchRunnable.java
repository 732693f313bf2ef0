/*
 * Background fetch of personal-center data for the shop profile on the detail page. Only a
 * successful status posts a PersonalCenterFetchToastRunnable with the response to the page's
 * handler. A failed status is dropped and exceptions are only printed.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class PersonalCenterFetchRunnable implements Runnable {
    final WeShopDetailPageView view;

    public PersonalCenterFetchRunnable(WeShopDetailPageView view) {
		this.view = view;
	}

    @Override
    public final void run() {
        try {
            PersonalCenterResponse response = ApiClient.fetchPersonalCenter(view.getContext(), WeShopDetailPageView.getDetail(view).shop.profile.profileId);
            if (response.status.success)
                WeShopDetailPageView.getHandler(view).post(new PersonalCenterFetchToastRunnable(this,  response));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
