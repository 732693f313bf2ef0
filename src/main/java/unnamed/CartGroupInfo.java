/*
 * Plain holder for a group option's code, id and name; the constructor stores nothing.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopOrderCartView;

public final class CartGroupInfo {
    public String code;
    public int id;
    public String name;

    public CartGroupInfo(WeShopOrderCartView view) {
    }
}
