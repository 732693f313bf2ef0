/*
 * Builds the checkout cart list from CartItem entries. An item with a name becomes a shop row,
 * showing its price and seller remark; an item without one becomes a goods row, showing title,
 * count, spec, group coupon section, tag and discount. Rows are recycled through a CartViewHolder
 * kept in the view tag, and a recycled row of the wrong kind is inflated anew. Group options,
 * promotions and seller remarks are read from maps on the WeShopOrderCartView, keyed by the item's
 * groupId. Binding a goods row writes the chosen promotion id back to that view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

public final class OrderCartAdapter extends BaseAdapter
{

    /**
     * Starts with no focused remark row (selectedPosition -1). The list passed in replaces the
     * empty one created first and is kept by reference, so later changes the caller makes to it
     * reach the adapter.
     */
    public OrderCartAdapter(WeShopOrderCartView weshoporderCartView, ArrayList arraylist, BaseActivity baseactivity)
    {
        super();
        items = new ArrayList();
        selectedPosition = -1;
        view = weshoporderCartView;
        activity = baseactivity;
        items = arraylist;
        inflater = LayoutInflater.from(activity);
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
        return (long)i;
    }

    /**
     * Picks or builds a row view for position i, then binds either the shop fields or the goods
     * fields; whether the item's name is null decides which.
     */
    @Override
    public final View getView(int i, View view1, ViewGroup viewgroup)
    {
        CartViewHolder cartviewholder;
        // Without a recycled view, the item's kind alone picks the layout to inflate.
        if (view1 == null)
        {
            if (((CartItem)items.get(i)).name != null && !equals(((CartItem)items.get(i)).name))
            {
                cartviewholder = new CartViewHolder(view);
                view1 = inflater.inflate(R.layout.weshop_order_cart_shop_row, null);
                cartviewholder.nameView = (TextView)view1.findViewById(R.id.cart_shop_name);
                cartviewholder.priceView = (TextView)view1.findViewById(R.id.cart_shop_price);
                cartviewholder.remarkInput = (EditText)view1.findViewById(R.id.cart_shop_remark);
            } else
            {
                cartviewholder = new CartViewHolder(view);
                view1 = inflater.inflate(R.layout.weshop_order_cart_goods_row, null);
                cartviewholder.titleView = (TextView)view1.findViewById(R.id.cart_goods_title);
                cartviewholder.countView = (TextView)view1.findViewById(R.id.order_row_count);
                cartviewholder.optionView = (TextView)view1.findViewById(R.id.cart_goods_spec);
                cartviewholder.extraView = (TextView)view1.findViewById(R.id.cart_goods_extra);
                view1.findViewById(0x7f0a02a7);
                view1.findViewById(0x7f0a02a8);
                cartviewholder.discountView = (TextView)view1.findViewById(R.id.cart_goods_discount);
                cartviewholder.tagView = (TextView)view1.findViewById(R.id.cart_goods_tag);
                cartviewholder.optionLayout = (LinearLayout)view1.findViewById(R.id.cart_goods_options);
                cartviewholder.groupLayout = (RelativeLayout)view1.findViewById(R.id.cart_goods_coupon_row);
                cartviewholder.groupRow = (RelativeLayout)view1.findViewById(R.id.cart_goods_shipping_row);
                cartviewholder.actionView = (TextView)view1.findViewById(R.id.cart_goods_coupon_text);
                cartviewholder.groupNameView = (TextView)view1.findViewById(R.id.cart_goods_shipping_text);
            }
            // The holder rides in the tag so a later call can reuse this row's lookups.
            view1.setTag(cartviewholder);
        } else
        {
            cartviewholder = (CartViewHolder)view1.getTag();
            // A recycled view may hold the other kind of row. A shop item needs nameView and a
            // goods item needs titleView; when that field is missing, a fresh row of the right
            // layout is inflated instead of reusing the old one.
            if (((CartItem)items.get(i)).name != null && cartviewholder.nameView == null)
            {
                cartviewholder = new CartViewHolder(view);
                view1 = inflater.inflate(R.layout.weshop_order_cart_shop_row, null);
                cartviewholder.nameView = (TextView)view1.findViewById(R.id.cart_shop_name);
                cartviewholder.priceView = (TextView)view1.findViewById(R.id.cart_shop_price);
                cartviewholder.remarkInput = (EditText)view1.findViewById(R.id.cart_shop_remark);
                view1.setTag(cartviewholder);
            } else
            if (((CartItem)items.get(i)).name == null && cartviewholder.titleView == null)
            {
                // Mirror case: a goods item landed on a recycled shop row, so a goods row is
                // inflated and tagged.
                cartviewholder = new CartViewHolder(view);
                view1 = inflater.inflate(R.layout.weshop_order_cart_goods_row, null);
                cartviewholder.titleView = (TextView)view1.findViewById(R.id.cart_goods_title);
                cartviewholder.countView = (TextView)view1.findViewById(R.id.order_row_count);
                cartviewholder.optionView = (TextView)view1.findViewById(R.id.cart_goods_spec);
                cartviewholder.extraView = (TextView)view1.findViewById(R.id.cart_goods_extra);
                view1.findViewById(0x7f0a02a7);
                view1.findViewById(0x7f0a02a8);
                cartviewholder.discountView = (TextView)view1.findViewById(R.id.cart_goods_discount);
                cartviewholder.tagView = (TextView)view1.findViewById(R.id.cart_goods_tag);
                cartviewholder.optionLayout = (LinearLayout)view1.findViewById(R.id.cart_goods_options);
                cartviewholder.groupLayout = (RelativeLayout)view1.findViewById(R.id.cart_goods_coupon_row);
                cartviewholder.groupRow = (RelativeLayout)view1.findViewById(R.id.cart_goods_shipping_row);
                cartviewholder.actionView = (TextView)view1.findViewById(R.id.cart_goods_coupon_text);
                cartviewholder.groupNameView = (TextView)view1.findViewById(R.id.cart_goods_shipping_text);
                view1.setTag(cartviewholder);
            }
        }
        CartItem cartitem = (CartItem)items.get(i);
        // This is the same test as the layout choice above, so the holder bound here always has
        // the fields this branch uses.
        if (((CartItem)items.get(i)).name != null && !equals(((CartItem)items.get(i)).name))
        {
            cartviewholder.nameView.setText(cartitem.name);
            // The price text is the currency symbol followed by the price with two decimals; a
            // price of 12.5 shows as the symbol and then 12.50.
            cartviewholder.priceView.setText((new StringBuilder(String.valueOf(WeShopOrderCartView.getCurrencySymbol(view)))).append(String.format("%.2f", new Object[] {
                Double.valueOf(cartitem.price)
            })).toString());
            // A touch and a text watcher are set on each bind. The watcher of the item that a
            // recycled row showed before is removed first, so the row writes only its own shop's
            // remark, and it shows that remark.
            cartviewholder.remarkInput.setOnTouchListener(new OrderCartRemarkTouchListener(this, i));
            cartviewholder.remarkInput.removeTextChangedListener(cartviewholder.textWatcher);
            // The remark comes from sellerRemarks under this shop's groupId, so that map must hold
            // a CartSelection for every shop row's groupId. The field is rewritten only when its
            // text differs.
            if (!cartviewholder.remarkInput.getText().toString().equals(((CartSelection)view.sellerRemarks.get(cartitem.groupId)).remark))
                cartviewholder.remarkInput.setText(((CartSelection)view.sellerRemarks.get(cartitem.groupId)).remark);
            cartviewholder.textWatcher = new CartItemTextWatcher(this, cartitem);
            cartviewholder.remarkInput.addTextChangedListener(cartviewholder.textWatcher);
            // Focus is cleared on every bind and given back only to the row at selectedPosition,
            // so a recycled field does not keep focus meant for another shop.
            cartviewholder.remarkInput.clearFocus();
            if (selectedPosition != -1 && selectedPosition == i)
                cartviewholder.remarkInput.requestFocus();
        } else
        {
            cartviewholder.titleView.setText(cartitem.title);
            // The count text is the quantity, then the unit string, then two spaces; a quantity of
            // 3 gives 3, the unit and two spaces.
            cartviewholder.countView.setText((new StringBuilder(String.valueOf(cartitem.quantity))).append(activity.getResources().getString(R.string.order_unit)).append("  ").toString());
            cartviewholder.optionView.setText(cartitem.specification);
            cartviewholder.extraView.setText(cartitem.extra.getText());
            // Grouped items show the group row and option area; ungrouped ones hide the group row,
            // option area and coupon row together.
            if (cartitem.grouped)
            {
                cartviewholder.groupRow.setVisibility(View.VISIBLE);
                // The group name shown is that of the first option in this group's list, so a
                // grouped item's list must not be empty.
                cartviewholder.groupNameView.setText(((CartGroupInfo)((ArrayList)view.groupOptions.get(Integer.valueOf(cartitem.groupId))).get(0)).name);
                cartviewholder.optionLayout.setVisibility(View.VISIBLE);
                boolean flag;
                // The coupon row appears only when the group has at least one promotion.
                if (((ArrayList)view.groupPromotions.get(cartitem.groupId)).size() > 0)
                {
                    cartviewholder.groupLayout.setVisibility(View.VISIBLE);
                    flag = false;
                    // The position parameter i is reused here as the loop counter; nothing after
                    // this loop in this branch reads it as the position.
                    i = 0;
                    while (i < ((ArrayList)view.groupPromotions.get(cartitem.groupId)).size()) 
                    {
                        OrderLineItem orderlineitem = (OrderLineItem)((ArrayList)view.groupPromotions.get(cartitem.groupId)).get(i);
                        // Each selected promotion with state 0, 1 or 3 sets the action text and
                        // the promotion id and marks flag. When several are selected, the last one
                        // in list order decides what is shown and stored; other states change
                        // nothing.
                        if (orderlineitem.selected)
                        {
                            switch (orderlineitem.state)
                            {
                            default:
                                break;

                            // State 0 offers the chooser, fills the option area from the group's
                            // options and sets the promotion id to -1.
                            case 0:
                                cartviewholder.actionView.setText(activity.getResources().getString(R.string.order_choose_coupon));
                                cartviewholder.optionLayout.setVisibility(View.VISIBLE);
                                view.fillGroupOptions((List)view.groupOptions.get(Integer.valueOf(cartitem.groupId)), cartviewholder.optionLayout);
                                WeShopOrderCartView.setPromotionId(view, -1);
                                flag = true;
                                break;

                            // States 1 and 3 hide the option area, show the amount name with a
                            // threshold or cash suffix and store this promotion's id.
                            case 1:
                                cartviewholder.optionLayout.setVisibility(View.GONE);
                                cartviewholder.actionView.setText((new StringBuilder(String.valueOf(orderlineitem.amount.name))).append(activity.getResources().getString(R.string.order_coupon_threshold_suffix)).toString());
                                WeShopOrderCartView.setPromotionId(view, orderlineitem.id);
                                flag = true;
                                break;

                            case 3:
                                cartviewholder.optionLayout.setVisibility(View.GONE);
                                cartviewholder.actionView.setText((new StringBuilder(String.valueOf(orderlineitem.amount.name))).append(activity.getResources().getString(R.string.order_coupon_cash_suffix)).toString());
                                WeShopOrderCartView.setPromotionId(view, orderlineitem.id);
                                flag = true;
                                break;
                            }
                        }
                        i++;
                    }
                } else
                {
                    // With no promotions the coupon row is hidden, yet the fallback below still
                    // sets its text and may fill the options.
                    cartviewholder.groupLayout.setVisibility(View.GONE);
                    flag = false;
                }
                // With no selected promotion of state 0, 1 or 3, the chooser is offered only when
                // the group has more than one option.
                if (!flag)
                    if (((ArrayList)view.groupOptions.get(cartitem.groupId)).size() > 1)
                    {
                        cartviewholder.actionView.setText(activity.getResources().getString(R.string.order_choose_coupon));
                        view.fillGroupOptions((List)view.groupOptions.get(Integer.valueOf(cartitem.groupId)), cartviewholder.optionLayout);
                    } else
                    {
                        // A group with exactly one option shows the no-usable-coupon text.
                        cartviewholder.actionView.setText(activity.getResources().getString(R.string.order_no_coupon_usable));
                    }
            } else
            {
                cartviewholder.optionLayout.setVisibility(View.GONE);
                cartviewholder.groupRow.setVisibility(View.GONE);
                cartviewholder.groupLayout.setVisibility(View.GONE);
            }
            // The click listener is replaced on every bind, including ungrouped rows where the
            // coupon row is hidden, so a recycled row opens its current item's group.
            cartviewholder.groupLayout.setOnClickListener(new CartGroupClickListener(this, cartitem));
            // A tagFlag of 0 hides the tag and any other value shows tagText; the discount below
            // follows the same rule with discountFlag.
            if (cartitem.tagFlag == 0)
                cartviewholder.tagView.setVisibility(View.GONE);
            else
            {
                cartviewholder.tagView.setVisibility(View.VISIBLE);
                cartviewholder.tagView.setText(cartitem.tagText);
            }
            if (cartitem.discountFlag == 0)
                cartviewholder.discountView.setVisibility(View.GONE);
            else
            {
                cartviewholder.discountView.setVisibility(View.VISIBLE);
                cartviewholder.discountView.setText(cartitem.discountText);
            }
        }
        return view1;
    }

    private ArrayList items;
    /**
     * Position of the shop row whose remark field gets focus on bind, or -1 for none; it is
     * package-visible, so other classes in the package can set it.
     */
    int selectedPosition;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Package-visible so CartGroupClickListener can reach the view's group maps and pass the view
     * to the dialog.
     */
    final WeShopOrderCartView view;
}
