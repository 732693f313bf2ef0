/*
 * Binds each OrderLineItem to a weshop_coupon_line row whose single TextView an
 * OrderCartCouponViewHolder caches in the row's tag. Recycled rows reuse that holder, and every
 * bind rewrites the text from the item's state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * Lists a shop's coupons in the checkout cart's coupon dialog. It uses the same layout and state
 * rules as the submit list.
 */
public final class OrderCartCouponAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    private WeShopOrderCartView view;

    /**
     * The context, not the cart view, supplies the inflater and the state 0 string; the format
     * strings come from the view's resources.
     */
    public OrderCartCouponAdapter(WeShopOrderCartView view, Context context, ArrayList items) {
        this.view = view;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // Ids are positions, so they change if the list is reordered.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // For example, a state 3 item with amount name 5 formats 5 into the cash line string, and
        // its threshold is not read.
        OrderLineItem localOrderLineItem = (OrderLineItem) items.get(paramInt);
        OrderCartCouponViewHolder holder;
        if (paramView == null) {
            holder = new OrderCartCouponViewHolder(this.view);
            paramView = inflater.inflate(R.layout.weshop_coupon_line, null);
            holder.titleView = (TextView) paramView.findViewById(R.id.weshop_order_submit_group_item_name);
            paramView.setTag(holder);
        } else
            holder = (OrderCartCouponViewHolder) paramView.getTag();
        // Looks up the TextView again on every bind, overwriting what the holder cached.
        holder.titleView = (TextView) paramView.findViewById(R.id.weshop_order_submit_group_item_name);
        // States 1, 3 and 0 each pick a string. Other states clear what a recycled row showed.
        if (localOrderLineItem.state == 1)
            holder.titleView.setText(String.format(this.view.getResources().getString(R.string.order_coupon_threshold_line), new Object[]{localOrderLineItem.threshold.name, localOrderLineItem.amount.name}));
        else if (localOrderLineItem.state == 3)
            holder.titleView.setText(String.format(this.view.getResources().getString(R.string.order_coupon_cash_line), new Object[]{localOrderLineItem.amount.name}));
        else if (localOrderLineItem.state == 0)
            holder.titleView.setText(context.getResources().getString(R.string.order_coupon_none_line));
        else
            holder.titleView.setText("");
        return paramView;
    }
}
