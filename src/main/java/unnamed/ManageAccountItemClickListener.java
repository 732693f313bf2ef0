/*
 * Opens the account screen that matches the tapped row of the manage-account list, and always adds
 * the extra isExtends set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.ChangePasswordActivity;
import cn.zhui.client3780845.ChangeUsernameActivity;
import cn.zhui.client3780845.LoginActivity;
import cn.zhui.client3780845.ManageAccountActivity;
import cn.zhui.client3780845.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener {
    private ManageAccountLayout owner;
    /**
     * The activity argument is not kept; the owner layout supplies it.
     */
    ManageAccountItemClickListener(ManageAccountLayout owner, ManageAccountActivity activity) {
        this.owner = owner;
    }
    @Override
    public final void onItemClick(AdapterView parent, View v,
            int position, long id) {
        Intent i = new Intent();
        // Positions follow the label array in ManageAccountLayout: 0 change username, 1 change
        // password, 2 sign out via LoginActivity, 3 my data via UserInfoActivity. Adding or
        // reordering rows there needs the same change here.
        switch (position) {
        case 0:
            i.setClass(owner.activity, ChangeUsernameActivity.class);
            break;
        case 1:
            i.setClass(owner.activity, ChangePasswordActivity.class);
            break;
        case 2:
            i.setClass(owner.activity, LoginActivity.class);
            break;
        case 3:
            i.setClass(owner.activity, UserInfoActivity.class);
            break;
        }
        i.putExtra("isExtends", true);
        owner.activity.startActivity(i);
    }
}
