/*
 * Lists coupon lines for the submit view, one weshop_coupon_line row per OrderLineItem. Rows are
 * recycled through an OrderSubmitViewHolder kept as the view's tag, and each bind sets the name
 * text from the item's state.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopOrderSubmitView;

import java.util.ArrayList;

public final class OrderSubmitAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;
    private WeShopOrderSubmitView view;

    /**
     * The list is stored by reference, so changes made through it show after notifyDataSetChanged.
     */
    public OrderSubmitAdapter(WeShopOrderSubmitView view, Context context, ArrayList items) {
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
        // Ids are positions, so they stay stable only while the list keeps its order.
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        // For state 1 with threshold name 100 and amount name 10, the threshold line format gets
        // 100 and then 10. The state 1 and 3 formats come from the view's resources; the state 0
        // text comes from the context's.
        OrderLineItem localOrderLineItem = (OrderLineItem) items.get(paramInt);
        OrderSubmitViewHolder localOrderSubmitViewHolder;
        if (paramView == null) {
            localOrderSubmitViewHolder = new OrderSubmitViewHolder(this.view);
            paramView = inflater.inflate(R.layout.weshop_coupon_line, null);
            localOrderSubmitViewHolder.nameView = (TextView) paramView.findViewById(R.id.weshop_order_submit_group_item_name);
            paramView.setTag(localOrderSubmitViewHolder);
        } else
            localOrderSubmitViewHolder = (OrderSubmitViewHolder) paramView.getTag();
        // The TextView is looked up again on every bind, even when the holder already has it.
        localOrderSubmitViewHolder.nameView = ((TextView) paramView.findViewById(R.id.weshop_order_submit_group_item_name));
        // State 1 formats the threshold and amount, state 3 the amount only, state 0 a fixed
        // string. Any other state clears what a recycled row showed.
        if (localOrderLineItem.state == 1)
            localOrderSubmitViewHolder.nameView.setText(String.format(this.view.getResources().getString(R.string.order_coupon_threshold_line), new Object[]{localOrderLineItem.threshold.name, localOrderLineItem.amount.name}));
        else if (localOrderLineItem.state == 3)
            localOrderSubmitViewHolder.nameView.setText(String.format(this.view.getResources().getString(R.string.order_coupon_cash_line), new Object[]{localOrderLineItem.amount.name}));
        else if (localOrderLineItem.state == 0)
            localOrderSubmitViewHolder.nameView.setText(context.getResources().getString(R.string.order_coupon_none_line));
        else
            localOrderSubmitViewHolder.nameView.setText("");
        return paramView;
    }
}
