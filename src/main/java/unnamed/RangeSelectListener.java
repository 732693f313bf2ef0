/*
 * Confirms a delivery-time choice made in a dialog with a MyRange control. A click closes the
 * dialog, stores the range's value as the order's deliveryTime, and shows the same value through
 * the order_delivery_time format string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3780845.component.MyRange;
import cn.zhui.client3780845.view.WeShopOrderSubmitView;

public final class RangeSelectListener
        implements View.OnClickListener
{
    private WeShopOrderSubmitView submitView;
    private Dialog dialog;
    private MyRange range;

    public RangeSelectListener(WeShopOrderSubmitView submitView, Dialog dialog, MyRange range)
    {
        this.submitView = submitView;
        this.dialog = dialog;
        this.range = range;
    }

    public final void onClick(View view)
    {
        this.dialog.dismiss();
        WeShopOrderSubmitView.getOrderInfo(this.submitView).deliveryTime = this.range.getValue();
        // getValue is read again for the label, so the stored and the shown numbers match. The
        // format string must take an integer; for example, a pattern with %d and value 2 shows 2
        // in that place.
        WeShopOrderSubmitView.getDeliveryTimeTextView(this.submitView).setText(String.format(this.submitView.getResources().getString(R.string.order_delivery_time), new Object[] { Integer.valueOf(this.range.getValue()) }));
    }
}
