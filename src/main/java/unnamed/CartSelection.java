/*
 * Holds a count and a remark, and the remark starts empty rather than null.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class CartSelection {
    public int count;
    String remark;

    public CartSelection(WeShopOrderCartView view) {
        this.remark = "";
    }
}
