/*
 * Sends a check-in for the member's account id and, when the status reports success, posts
 * PersonalCenterCheckInUpdater to the view's handler. A failed status changes nothing, and an
 * exception is only printed.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopPersonalCenterView;

public final class PersonalCenterCheckInTask implements Runnable {
    final WeShopPersonalCenterView view;

    public PersonalCenterCheckInTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            PersonalCenterResponse response = ApiClient.checkIn(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getMemberInfo(this.view).account.id);
            if (response.status.success)
                WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterCheckInUpdater(this, response));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
