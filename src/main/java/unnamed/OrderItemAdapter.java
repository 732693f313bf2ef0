/*
 * List adapter for the my-order screen in which each row shows one OrderGroup: its title, shop,
 * price and item count, plus the image and subtitle of its first OrderItem. Rows are inflated once
 * and reused through an OrderItemHolder stored as the view tag. Up to two action buttons come from
 * the group's actions, and the row and each button get listeners that carry the group.
 * OrderListUpdater may swap the items list and call notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderItemAdapter extends BaseItemAdapter
{

    /**
     * Backing list for getCount, getItem and createItemView; it is package-visible so
     * OrderListUpdater can point it at the view's orders list.
     */
    ArrayList items;
    private LayoutInflater inflater;
    BaseActivity activity;
    final WeShopMyOrderView view;

    public OrderItemAdapter(WeShopMyOrderView weshopmyorderview, BaseActivity baseactivity, MyOrderAdapterHelper adapterhelper, ArrayList arraylist)
    {
        super(baseactivity, adapterhelper, arraylist);
        // The empty list is replaced right away by the passed list, so the adapter holds the
        // caller's list itself and sees later additions to it.
        items = new ArrayList();
        view = weshopmyorderview;
        activity = baseactivity;
        inflater = (LayoutInflater)activity.getSystemService("layout_inflater");
        items = arraylist;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i)
    {
        // The position doubles as the id, so an id names a row slot, not a particular order.
        return (long)i;
    }

    @Override
    public final View createItemView(int i, View view1, ViewGroup viewgroup)
    {
        OrderGroup group = (OrderGroup)items.get(i);
        // A null group, or one with zero count or no order items, gets the recycled view back
        // unchanged, which is null when there is nothing to recycle.
        if (group != null)
        {
            if (group.count > 0 && group.orderItems != null && group.orderItems.size() > 0)
            {
                OrderItemHolder holder;
                // A recycled row is reused only if it has a tag, and that tag is taken to be an
                // OrderItemHolder.
                if (view1 != null && view1.getTag() != null)
                {
                    holder = (OrderItemHolder)view1.getTag();
                } else
                {
                    holder = new OrderItemHolder(view);
                    view1 = inflater.inflate(R.layout.weshop_my_order_row, null);
                    holder.titleView = (TextView)view1.findViewById(R.id.order_row_title);
                    holder.imageView = (ImageView)view1.findViewById(R.id.order_row_image);
                    holder.shopView = (TextView)view1.findViewById(R.id.order_row_shop);
                    holder.subtitleView = (TextView)view1.findViewById(R.id.order_row_subtitle);
                    holder.priceView = (TextView)view1.findViewById(R.id.order_row_price);
                    holder.countView = (TextView)view1.findViewById(R.id.order_row_count);
                    holder.firstActionView = (TextView)view1.findViewById(R.id.order_row_action1);
                    holder.secondActionView = (TextView)view1.findViewById(R.id.order_row_action2);
                    view1.setTag(holder);
                }
                holder.titleView.setText(group.title);
                // Image and subtitle come from the first order item only, even when a group holds
                // several.
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, ((OrderItem)group.orderItems.get(0)).imageUrl, 0, 0), holder.imageView, 0, 0, null, 0);
                holder.shopView.setText(group.shopName);
                holder.subtitleView.setText(((OrderItem)group.orderItems.get(0)).subtitle);
                holder.priceView.setText(group.price.format());
                // The '#' in the count string becomes the number of order items, not group.count;
                // e.g. a template "x # y" with 3 items reads "x 3 y".
                holder.countView.setText(activity.getString(R.string.order_items_count).replace("#", String.valueOf(group.orderItems.size())));
                // One action shows only the first button; two or more show both, and actions past
                // the second get no button.
                if (group.actions != null && group.actions.size() > 0)
                {
                    holder.firstActionView.setVisibility(View.VISIBLE);
                    holder.firstActionView.setText(((ActionItem)group.actions.get(0)).title);
                    holder.firstActionView.setOnClickListener(new FirstActionClickListener(this, group));
                } else
                {
                    holder.firstActionView.setVisibility(View.GONE);
                }
                if (group.actions != null && group.actions.size() >= 2)
                {
                    holder.secondActionView.setVisibility(View.VISIBLE);
                    holder.secondActionView.setText(((ActionItem)group.actions.get(1)).title);
                    holder.secondActionView.setOnClickListener(new SecondActionClickListener(this, group));
                } else
                {
                    holder.secondActionView.setVisibility(View.GONE);
                }
                // New listeners are set on every bind, so a reused row acts on the group it now
                // shows.
                view1.setOnClickListener(new OrderClickListener(this, group));
                return view1;
            } else
            {
                return view1;
            }
        } else
        {
            return view1;
        }
    }
}
