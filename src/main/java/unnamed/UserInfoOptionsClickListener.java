/*
 * Click handler that opens OptionListActivity from the view's activity, with flags marking it as
 * extended and opened from user info, and passes on the view's hide-account setting.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.OptionListActivity;
import cn.zhui.client3780845.view.WeShopUserInfoView;

public final class UserInfoOptionsClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;

	public UserInfoOptionsClickListener(WeShopUserInfoView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View arg0) {
		Intent intent = new Intent(WeShopUserInfoView.getActivity(view),
				OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount is added only for "1" or "0". Any other string leaves the extra out, and a
		// null value would throw at equals.
		if (WeShopUserInfoView.getHideAccount(view).equals("1")) {
			intent.putExtra("HideAccount", true);
		} else if (WeShopUserInfoView.getHideAccount(view).equals("0")) {
			intent.putExtra("HideAccount", false);
		}
		// The request code 60234 is the code under which the activity's onActivityResult will see
		// the reply.
		WeShopUserInfoView.getActivity(view)
				.startActivityForResult(intent, 60234);
	}

}
