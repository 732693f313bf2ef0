/*
 * List adapter for the flattened cart built by CartRefreshTask, drawing two row kinds. Item rows,
 * whose CartItem has non-null info, show a checkbox, discount, title, hours, address and
 * thumbnail. Header rows, whose info is null, show a checkbox and the group label. The constructor
 * replaces the cart view's checkedStates map with one false entry per position. getView reuses a
 * recycled row only when its holder matches the row kind. Every bind attaches fresh listeners,
 * each given this adapter and, for most, the row's item or position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopCartView;

import java.util.ArrayList;
import java.util.HashMap;

public final class ShopCartAdapter extends BaseAdapter { 
    /**
     * Cart view whose focus position, focus item id and checkedStates map this adapter and its
     * listeners read and write.
     */
    final WeShopCartView view;
    /**
     * Source of the resources for the checkbox drawables and of the imageLoader that fills the
     * thumbnails.
     */
    BaseActivity activity;
    /**
     * The constructor assigns the caller's list itself, so any change a listener makes to it
     * changes what this adapter shows.
     */
    ArrayList<CartItem> items = new ArrayList<CartItem>();
    private LayoutInflater layoutInflater;
    public ShopCartAdapter(WeShopCartView weShopCartView, BaseActivity context, ArrayList<CartItem> items) {
        this.view = weShopCartView;
        this.activity = context;
        this.items = items;
        layoutInflater = LayoutInflater.from(activity);
        // Every new adapter resets all checked states. Keys are row positions, so 5 rows give keys
        // 0 to 4, all mapped to false.
        weShopCartView.checkedStates = new HashMap<>();
        for (int i = 0; i < items.size(); i++) {//初始化map集合
            weShopCartView.checkedStates.put(i, false);
        }
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes whenever rows before it are added
        // or removed.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ShopCartItemHolder holder = null;
        // With nothing to reuse, a row is inflated, and the layout is chosen by whether this
        // position's item has info.
        if (convertView == null) {
            holder = new ShopCartItemHolder(view);
            /**
             * 加载商品名称、价格等信息
             */
            if(items.get(position).info != null) {
                // Inflating with a null parent means the layout params declared on the row
                // layout's root are not applied.
                convertView = layoutInflater.inflate(R.layout.layout_cart_item, null);
                holder.discountText = (TextView)convertView.findViewById(R.id.layout_cart_item_price);
                holder.icon = (ImageView)convertView.findViewById(R.id.layout_cart_item_checkbox_description);
                holder.leftContainer = (LinearLayout)convertView.findViewById(R.id.layout_cart_item_left_container);
                holder.rightContainer = (LinearLayout)convertView.findViewById(R.id.layout_moreinfo_left_container);
                holder.thumb = (ImageView)convertView.findViewById(R.id.layout_cart_item_thumb);
                holder.titleText = (TextView)convertView.findViewById(R.id.layout_cart_item_text);
                holder.hoursText = (TextView)convertView.findViewById(R.id.layout_cart_item_hours);
                holder.addressText = (TextView)convertView.findViewById(R.id.layout_cart_item_address);
                holder.distanceText = (TextView)convertView.findViewById(R.id.layout_cart_item_distance);
                holder.addressText = (TextView)convertView.findViewById(R.id.layout_cart_item_address);
                holder.tagText = (TextView)convertView.findViewById(R.id.layout_cart_item_tag_text);
            }else {
                /**
                 * 加载店铺名称
                 */
                convertView = layoutInflater.inflate(R.layout.layout_cart_item_text, null);
                // Header rows fill only icon and countText, leaving the item-row fields of the
                // holder null.
                holder.icon = (ImageView)convertView.findViewById(R.id.layout_cart_item_text_checkbox);
                holder.countText = (TextView)convertView.findViewById(R.id.layout_cart_item_text_title);
                
            }
            // The holder rides on the view as its tag, so a recycled row can skip the findViewById
            // calls.
            convertView.setTag(holder);
        }else {
            // The tag is always a ShopCartItemHolder, because every view this method returns has
            // one set.
            holder = (ShopCartItemHolder) convertView.getTag();
            // The row kind is read from the holder: tagText is set only for item rows, and
            // countText only for header rows. A null one means the recycled view is of the other
            // kind, so a new view and holder are made. Example: a header row offered for an item
            // position has a null tagText and is replaced.
            if(items.get(position).info != null && holder.tagText == null) {//复用的view类型不匹配时重新加载view
                holder = new ShopCartItemHolder(view);
                convertView = layoutInflater.inflate(R.layout.layout_cart_item, null);
                holder.discountText = (TextView)convertView.findViewById(R.id.layout_cart_item_price);
                holder.icon = (ImageView)convertView.findViewById(R.id.layout_cart_item_checkbox_description);
                holder.leftContainer = (LinearLayout)convertView.findViewById(R.id.layout_cart_item_left_container);
                holder.rightContainer = (LinearLayout)convertView.findViewById(R.id.layout_moreinfo_left_container);
                holder.thumb = (ImageView)convertView.findViewById(R.id.layout_cart_item_thumb);
                holder.titleText = (TextView)convertView.findViewById(R.id.layout_cart_item_text);
                holder.hoursText = (TextView)convertView.findViewById(R.id.layout_cart_item_hours);
                holder.addressText = (TextView)convertView.findViewById(R.id.layout_cart_item_address);
                holder.distanceText = (TextView)convertView.findViewById(R.id.layout_cart_item_distance);
                holder.addressText = (TextView)convertView.findViewById(R.id.layout_cart_item_address);
                holder.tagText = (TextView)convertView.findViewById(R.id.layout_cart_item_tag_text);
                convertView.setTag(holder);
            }else if(items.get(position).info == null && holder.countText == null){
                holder = new ShopCartItemHolder(view);
                convertView = layoutInflater.inflate(R.layout.layout_cart_item_text, null);
                holder.icon = (ImageView)convertView.findViewById(R.id.layout_cart_item_text_checkbox);
                holder.countText = (TextView)convertView.findViewById(R.id.layout_cart_item_text_title);
                convertView.setTag(holder);
            }
        }
        // The remaining code rebinds every field on each call, because a reused view still shows
        // its previous row's values.
        CartItem cartItem = items.get(position);
        // The checkbox icon follows cartItem.checked, not the checkedStates map filled in the
        // constructor.
        if(items.get(position).info != null) {
            if(cartItem.checked) {
                holder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_checkbox_checked));
            }else {
                holder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_checkbox_unchecked));
            }
            // Concatenating with an empty string turns the discount into its text form.
            holder.discountText.setText(""+cartItem.discount);
            holder.titleText.setText(cartItem.title);
            // Hours are hidden when null or empty, and shown again otherwise, since a reused row
            // may have hidden them.
            if(cartItem.hours != null && !"".equals(cartItem.hours)) {
                holder.hoursText.setText(cartItem.hours);
                holder.hoursText.setVisibility(View.VISIBLE);
            }else {
                holder.hoursText.setVisibility(View.GONE);
            }
            holder.addressText.setText(cartItem.info.getAddress());
            // The thumbnail URL is requested for 96dp converted to pixels, and the same pixel size
            // is passed as the target width and height.
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, cartItem.imageUrl, NetworkUtil.dpToPx(activity, 96.0F)), holder.thumb, NetworkUtil.dpToPx(activity, 96.0F), NetworkUtil.dpToPx(activity, 96.0F),  null, 0);
            // Distance is hidden on every cart row, including reused ones that may have shown it.
            holder.distanceText.setVisibility(View.GONE);
            /**
             * 记录获得焦点的条目
             */
            holder.discountText.setOnTouchListener(new CartItemTouchListener(this, position));
            holder.discountText.setOnClickListener(new CartItemClickListener(this));
            // Focus is cleared on every bind and requested again only for the row at the recorded
            // focus position. After a rebind, only that row's discount field asks for focus, and a
            // recorded -1 skips the request.
            holder.discountText.clearFocus();
            if(WeShopCartView.getFocusPosition(view) != -1) {
                if(WeShopCartView.getFocusPosition(view) == position) {
                    holder.discountText.requestFocus();
                }
            }
            /**
             * 勾选点击
             */
            holder.leftContainer.setOnClickListener(new CartItemRowClickListener(this, cartItem, position));
            /**
             * 标签点击
             */
            holder.tagText.setOnClickListener(new CartItemTagClickListener(this, cartItem, position));
            /**
             * 商品详情点击
             */
            holder.rightContainer.setOnClickListener(new CartItemDetailClickListener(this, cartItem));
        }else {
            // Header rows bind only the checkbox icon and group label. Their click listener sits
            // on the icon alone and is given just the position.
            if(cartItem.checked) {
                holder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_checkbox_checked));
            }else {
                holder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_checkbox_unchecked));
            }
            holder.countText.setText(cartItem.label);
            /**
             * 店铺勾选点击
             */
            holder.icon.setOnClickListener(new CartItemCountClickListener(this, position));
        }
        return convertView;
    }

}
