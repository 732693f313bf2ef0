/*
 * Plain holder for a coupon's amount and code as strings; the constructor keeps nothing.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class CouponInfo {
    public String couponAmount;
    public String couponCode;

    public CouponInfo(WeShopOrderSubmitView view) {
    }
}
