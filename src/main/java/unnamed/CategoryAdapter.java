/*
 * List adapter that shows each CityInfo in the list passed to its constructor as one text row
 * holding its name. The adapter reads that same list object, so changes made to it show after
 * notifyDataSetChanged. Rows are recycled through a CategoryHolder kept in each view's tag, and a
 * null entry leaves the row's text as it was.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopAroundView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  private WeShopAroundView view;
  private ArrayList items = new ArrayList();

  public final Object getItem(int position)
  {
    return (CityInfo)this.items.get(position);
  }

  public CategoryAdapter( WeShopAroundView aroundView, BaseActivity activity, ArrayList items)
  {
    this.view = aroundView;
    this.items = items;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this fetches the same
    // inflater service.
    this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CategoryHolder holder ;
    // A view is reused only if its tag is a CategoryHolder; any other view is replaced by a
    // freshly inflated category row.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof CategoryHolder)))
      holder = (CategoryHolder)convertView.getTag();
    else
    {
      convertView = this.inflater.inflate(R.layout.weshop_category_item, null);
      holder = new CategoryHolder(this.view);
      holder.label = ((TextView)convertView.findViewById(R.id.weshop_category_item_text));
      convertView.setTag(holder);
    }
    // Entries must be CityInfo objects, or this cast throws.
    CityInfo item = (CityInfo)this.items.get(position);
    if (item != null)
      holder.label.setText(item.name);
    return convertView;

  }
}
