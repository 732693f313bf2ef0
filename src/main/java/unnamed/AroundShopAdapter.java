/*
 * Adapter for the shop list, backed by the list passed to its constructor rather than a copy of
 * it. When ShopListUpdateTask builds it, that list is the view's shared shop list, so appending a
 * page to that list and notifying the adapter is enough to show the new rows. Row views are
 * recycled through an AroundShopHolder kept in each view's tag. Each row is bound from a ShopInfo:
 * the icon through the activity's image loader, then the name, the labelled hours, the address and
 * a discount badge.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.RoundImageView;
import cn.zhui.client3780845.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends ScrollAwareAdapter {
    private LayoutInflater inflater;
    private WeShopAroundView view;
    private ArrayList items = new ArrayList();
    private BaseActivity activity;

    /**
     * Entries must be ShopInfo objects; any other type makes this cast throw a ClassCastException.
     */
    public final Object getItem(int position) {
        return (ShopInfo) this.items.get(position);
    }

    public AroundShopAdapter(WeShopAroundView view,BaseActivity activity, ScrollStateListener scrollListener,
            ArrayList items, ListView listView) {
        super(activity, scrollListener, items);
        this.view = view;
        this.activity = activity;
        this.items = items;
        this.inflater = ((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));

    }

    public final int getCount() {
        return items.size();
    }

    /**
     * The row position doubles as the id, so an id follows its position, not its shop, when the
     * list changes.
     */
    public final long getItemId(int position) {
        return position;
    }

    @Override
    protected final View buildItemView(int position, View convertView, ViewGroup parent) {
        AroundShopHolder holder;
        // A recycled view is reused only when its tag holds an AroundShopHolder. Otherwise a fresh
        // row is inflated, its five child views are looked up once, and the holder is attached as
        // the tag for later reuse.
        if ((convertView != null) && (convertView.getTag() != null)
                && ((convertView.getTag() instanceof AroundShopHolder))) {
            holder = (AroundShopHolder) convertView.getTag();
        } else {
           // The row is inflated without a parent, so this call does not apply the row root's own
           // layout_ parameters.
           convertView = this.inflater.inflate(
                   R.layout.weshop_shoplist_item, null);
            holder = new AroundShopHolder(this.view);
            holder.image = (RoundImageView) convertView
                    .findViewById(R.id.weshop_shop_icon);
            holder.discountText = (TextView) convertView
            .findViewById(R.id.weshop_shop_discount);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.weshop_shop_name);
            holder.hoursText = (TextView) convertView
                    .findViewById(R.id.weshop_shop_hours);
            holder.addressText = (TextView) convertView
            .findViewById(R.id.weshop_shop_address);
            convertView.setTag(holder);
        }

        final ShopInfo item = (ShopInfo) this.items.get(position);
        if (item != null) {

	            // Empty icon, name or address strings clear the field, so a reused row keeps no
	            // stale values; the fields must not be null.
	            if (!item.iconUrl.equals(""))
	                activity.imageLoader.loadImage(activity, item.iconUrl,
	                		holder.image,
	                        70, 70, "", 0);
	            else
	                holder.image.setImageDrawable(null);

            if (!item.name.equals(""))
                holder.nameText.setText(item.name);
            else
                holder.nameText.setText("");
            
             // The hours always carry the label. An empty value shows the label with a
             // placeholder, so the row is never blank and a reused row loses the old hours.
             if (!item.hours.equals("")) 
               holder.hoursText.setText("营业时间: "+item.hours);
              else
               holder.hoursText.setText("营业时间: 暂无");
             
             if (!item.address.equals(""))
                 holder.addressText.setText(item.address);
             else
                 holder.addressText.setText("");
             
             
             // Only discountType 1 shows the badge, with its text and background colour. Every
             // other value hides it with INVISIBLE, which keeps its space in the row. Both
             // branches set the visibility, so a reused row never carries the previous shop's
             // badge state.
             switch (item.discountType){
              case 1:
            	  holder.discountText.setVisibility(View.VISIBLE);
            	  holder.discountText.setText("折");
            	   holder.discountText.setBackgroundColor( view.getResources().getColor(R.color.weshop_shoplist_item_bg));
            	  break;
              default:
            	  holder.discountText.setVisibility(View.INVISIBLE);
            	  break;
             }

        }
        // For a null entry every binding step above is skipped, and the view is returned as it
        // came.
        return convertView;

    }
}
