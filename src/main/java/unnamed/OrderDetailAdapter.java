/*
 * Feeds an order's entries to a list, one row per element of orderDetail.items. getView picks the
 * layout per entry: an entry with a non-null orderId becomes a product row with an image, a badge,
 * texts and up to two action buttons. An entry whose orderId is null becomes a summary row filled
 * from the order's paymentInfo and priceInfo rather than from the entry itself. The page passed to
 * the constructor is not kept. The activity supplies the image loader, strings and resources, and
 * each click listener receives this adapter and its entry.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderDetailPage;

public final class  OrderDetailAdapter extends BaseAdapter
{
    /**
     * Supplies the image loader and the string and color resources used while binding every row.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    private OrderDetail orderDetail;

    public OrderDetailAdapter(WeShopOrderDetailPage paramWeShopOrderDetailPage, BaseActivity paramBaseActivity, OrderDetail paramOrderDetail)
    {
        this.activity = paramBaseActivity;
        // Looked up once through the system service name and reused for every inflated row.
        this.inflater = (LayoutInflater)paramBaseActivity.getSystemService("layout_inflater");
        this.orderDetail = paramOrderDetail;
    }

    public final int getCount() {
        // Summary entries sit in the same items list, so they count as rows too.
        return this.orderDetail.items.size();
    }

    public final Object getItem(int paramInt)
    {
        return this.orderDetail.items.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        // The position doubles as the id, so an id follows the list position, not the entry.
        return paramInt;
    }

    public final View getView(int position, View view, ViewGroup viewGroup)
    {

        // The cast assumes items holds OrderItem entries. A null entry skips all binding and
        // returns the incoming view unchanged.
        OrderItem orderItem = (OrderItem)this.orderDetail.items.get(position);

        if (orderItem != null)
        {
            OrderItemViewHolder orderItemViewHolder;

            // items without an order id render the order's price summary row
            if(orderItem.orderId != null){
                // A row is inflated when no view is passed in or the passed view has no tag;
                // otherwise the holder stored as its tag is reused.
                if ((view == null) || (view.getTag() == null)) {
                    orderItemViewHolder = new OrderItemViewHolder(this);
                    // Inflated with a null parent, so the layout root's own layout parameters are
                    // not resolved against the list.
                    view = this.inflater.inflate(R.layout.weshop_order_detail_item, null);
                    orderItemViewHolder.image = (ImageView)view.findViewById(R.id.order_row_image);
                    orderItemViewHolder.badge = (TextView)view.findViewById(R.id.order_detail_badge);
                    // title reads the order_row_subtitle view, while subtitle reads
                    // order_detail_subtitle.
                    orderItemViewHolder.title = (TextView)view.findViewById(R.id.order_row_subtitle);
                    orderItemViewHolder.subtitle = (TextView)view.findViewById(R.id.order_detail_subtitle);
                    orderItemViewHolder.price = (TextView)view.findViewById(R.id.order_row_price);
                    orderItemViewHolder.quantity = (TextView)view.findViewById(R.id.order_row_count);
                    orderItemViewHolder.action1 = (TextView)view.findViewById(R.id.order_row_action1);
                    orderItemViewHolder.action2 = (TextView)view.findViewById(R.id.order_row_action2);
                } else {
                    orderItemViewHolder = (OrderItemViewHolder)view.getTag();
                }
                // The full image URL is built by ApiClient.getImageUrl from the entry's imageUrl,
                // then loaded into the row's ImageView through the activity's image loader.
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, orderItem.imageUrl, 0), orderItemViewHolder.image, 0, 0, null, 0);
                // Both null and empty badge text hide the badge with GONE, so it takes no space.
                // Visibility is set on both branches so a reused holder never keeps the previous
                // entry's state.
                if ((orderItem.badgeText == null) || (orderItem.badgeText.equals(""))) {
                    orderItemViewHolder.badge.setVisibility(View.GONE);
                } else {
                    orderItemViewHolder.badge.setVisibility(View.VISIBLE);
                    orderItemViewHolder.badge.setText(orderItem.badgeText);
                }
                orderItemViewHolder.title.setText(orderItem.title);
                orderItemViewHolder.subtitle.setText(orderItem.subtitle);
                // The shown price comes from the price object's getDisplayText, not from a raw
                // number.
                orderItemViewHolder.price.setText(orderItem.price.getDisplayText());
                // The quantity is appended directly after the label resource. For example, a label
                // "Qty: " with quantity 3 gives "Qty: 3", so any spacing must be in the resource.
                orderItemViewHolder.quantity.setText(this.activity.getString(R.string.order_quantity_label) + orderItem.quantity);

                // A null action list hides both buttons; otherwise each button depends only on its
                // own slot.
                if (orderItem.actions != null) {
                    // The first button shows only when the list has at least one entry and entry 0
                    // is non-null. For example, a list [null, X] hides action1 but still shows
                    // action2 for X.
                    if ((orderItem.actions.size() <= 0) || (orderItem.actions.get(0) == null)) {
                        orderItemViewHolder.action1.setVisibility(View.GONE);
                    }else{
                        orderItemViewHolder.action1.setVisibility(View.VISIBLE);
                        orderItemViewHolder.action1.setText(((ActionItem)orderItem.actions.get(0)).title);
                        // Action types 244 and 245 get the refund background and text color; every
                        // other type gets the default background with white text. Each branch sets
                        // both values so a reused button never keeps the other style.
                        if ((((ActionItem) orderItem.actions.get(0)).actionType == 244) || (((ActionItem) orderItem.actions.get(0)).actionType == 245))
                        {
                            orderItemViewHolder.action1.setBackgroundResource(R.drawable.order_action_refund_bg);
                            orderItemViewHolder.action1.setTextColor(this.activity.getResources().getColor(R.color.order_action_refund_text));
                        }else{
                            orderItemViewHolder.action1.setBackgroundResource(R.drawable.order_action_bg);
                            orderItemViewHolder.action1.setTextColor(Color.WHITE);
                        }
                        // A new listener bound to this entry is set on every bind, replacing
                        // whatever listener an earlier entry left on the button.
                        orderItemViewHolder.action1.setOnClickListener(new OrderPrimaryActionListener(this, orderItem));
                    }
                    // The second button needs at least two entries and a non-null entry 1; a
                    // one-entry list always hides it.
                    if ((orderItem.actions.size() <= 1) || (orderItem.actions.get(1) == null)){
                        orderItemViewHolder.action2.setVisibility(View.GONE);
                    }else{
                        orderItemViewHolder.action2.setVisibility(View.VISIBLE);
                        orderItemViewHolder.action2.setText(((ActionItem)orderItem.actions.get(1)).title);
                        // Same 244/245 styling rule as for the first button, applied to entry 1.
                        if ((((ActionItem) orderItem.actions.get(1)).actionType == 244) || (((ActionItem) orderItem.actions.get(1)).actionType == 245)){
                            orderItemViewHolder.action2.setBackgroundResource(R.drawable.order_action_refund_bg);
                            orderItemViewHolder.action2.setTextColor(this.activity.getResources().getColor(R.color.order_action_refund_text));
                        } else {
                            orderItemViewHolder.action2.setBackgroundResource(R.drawable.order_action_bg);
                            orderItemViewHolder.action2.setTextColor(Color.WHITE);
                        }
                        // Entry 1 gets the secondary listener, kept separate from the primary one
                        // on action1.
                        orderItemViewHolder.action2.setOnClickListener(new OrderSecondaryActionListener(this, orderItem));
                    }
                }else{
                    orderItemViewHolder.action1.setVisibility(View.GONE);
                    orderItemViewHolder.action2.setVisibility(View.GONE);
                }
                // The whole row also gets its own click listener for the entry, apart from the two
                // action buttons.
                view.setOnClickListener(new OrderItemClickListener(this, orderItem));
            }else{
                OrderSummaryViewHolder orderSummaryViewHolder;
                // Summary rows inflate their own layout and holder under the same rule as product
                // rows: no view passed in, or no tag on it.
                if ((view == null) || (view.getTag() == null)){
                    orderSummaryViewHolder = new OrderSummaryViewHolder(this);
                    view = this.inflater.inflate(R.layout.weshop_order_detail_summary, null);
                    orderSummaryViewHolder.paymentTotalView = (TextView)view.findViewById(
                            R.id.order_detail_pay_total);
                    orderSummaryViewHolder.paymentDiscountView = (TextView)view.findViewById(R.id.order_detail_pay_discount);

                    orderSummaryViewHolder.shippingFeeView = (TextView)view.findViewById(R.id.order_detail_shipping);
                    orderSummaryViewHolder.priceTotalView = (TextView)view.findViewById(R.id.order_detail_price_total);
                    orderSummaryViewHolder.priceDiscountView = (TextView)view.findViewById(R.id.order_detail_price_discount);

                }else{
                    orderSummaryViewHolder = (OrderSummaryViewHolder)view.getTag();
                }
                // Values come from orderDetail's paymentInfo and priceInfo, not from the entry, so
                // every summary entry in the list shows the same figures.
                orderSummaryViewHolder.paymentTotalView.setText(orderDetail.paymentInfo.total);
                orderSummaryViewHolder.paymentDiscountView.setText(orderDetail.paymentInfo.discount);
                orderSummaryViewHolder.shippingFeeView.setText(orderDetail.paymentInfo.shippingFee);
                orderSummaryViewHolder.priceTotalView.setText(orderDetail.priceInfo.total);
                orderSummaryViewHolder.priceDiscountView.setText(orderDetail.priceInfo.discount);
            }
        }

        // Returns the inflated or reused row, or the view passed in when the entry was null.
        return view;
    }

}
