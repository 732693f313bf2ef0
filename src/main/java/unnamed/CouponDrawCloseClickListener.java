/*
 * Click listener for a dialog's close control: it dismisses the dialog and then asks
 * MyCouponActivity to refresh its coupons, so the list is reloaded after the dialog goes away.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponDrawCloseClickListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public CouponDrawCloseClickListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        MyCouponActivity.refreshCoupons(this.activity);
    }
}
