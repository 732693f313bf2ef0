/*
 * Handler tied to MyCouponActivity. Message code 1, which the accept and reject tasks send on
 * success, triggers a coupon refresh; every message is then passed on to the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3780845.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            MyCouponActivity.refreshCoupons(this.activity);
        }
        super.handleMessage(message);
    }
}
