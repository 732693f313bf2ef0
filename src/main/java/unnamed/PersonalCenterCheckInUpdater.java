/*
 * Applies a successful check-in on the handler's thread: it marks the member checked in, raises
 * checkInCount by one and shows the new count after the followers label, then sets the checked-in
 * status text. A checkInCount of 4 becomes 5, and the text reads the label, a space and 5.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopPersonalCenterView;

final class PersonalCenterCheckInUpdater implements Runnable {
    private PersonalCenterCheckInTask owner;
    private PersonalCenterResponse result;

    PersonalCenterCheckInUpdater(PersonalCenterCheckInTask owner, PersonalCenterResponse response) {
        this.owner = owner;
        this.result = response;
    }

    @Override
    public final void run() {
        WeShopPersonalCenterView.getMemberInfo(this.owner.view).checkedIn = true;
        // The count is raised first, so the text shows the count with this follow.
        WeShopPersonalCenterView.getCountView(this.owner.view).setText(new StringBuilder(String.valueOf(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.pc_followers))).append(" ").append(++WeShopPersonalCenterView.getMemberInfo(this.owner.view).checkInCount).toString());
        WeShopPersonalCenterView.getStatusView(this.owner.view).setText(WeShopPersonalCenterView.getActivity(this.owner.view).getResources().getString(R.string.CheckedIn));
        // A response without data keeps the member's previous data.
        if (this.result.data != null)
            WeShopPersonalCenterView.getMemberInfo(this.owner.view).data = this.result.data;
    }
}
