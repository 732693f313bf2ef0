/*
 * Backs the city selection list with a list of CityInfo entries, one row per entry. getView reuses
 * a recycled row only when its tag is a CityViewHolder, binds the name, and colors the background
 * by the view's level and the row position. Each bind attaches fresh touch and click listeners
 * carrying that position, so a recycled row acts on its current index. CityItemClickListener and
 * CityLoader read view and cities back from this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * 
 * @classFunction 城市适配器
 */
public final class CityListAdapter extends BaseAdapter
{
  /**
   * Owning city view; the listeners reach the level, activity, progress dialog and selected chain
   * through it.
   */
  final WeShopSelectCityView view;

  /**
   * The constructor replaces this empty list with the list passed in, the same object, which
   * CityLoader and the click listener index by row position.
   */
  public ArrayList cities = new ArrayList();
  
  /**
   * Layout布局管理器
   */
  private LayoutInflater inflater;
  
  /**
   * 构造函数
   * @param view
   * @param context
   * @param cityList
   */
  public CityListAdapter(final WeShopSelectCityView view, final Context context, final ArrayList cityList)
  {
    super();
    
    this.view=view;
    this.cities = cityList;
    inflater = (LayoutInflater)context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE);
  }
  @Override
  public final int getCount()
  {
    return cities.size();
  }

  @Override
  public final Object getItem(final int position)
  {
    return cities.get(position);
  }

  @Override
  public final long getItemId(final int position)
  {
    return position;
  }

  
  @Override
  public final View getView(final int position, View convertView, final ViewGroup parent)
  {
    CityViewHolder cityViewHolder = null;
    final CityInfo city = (CityInfo)cities.get(position);
    // A null entry binds nothing and returns convertView as passed.
    if (city != null)
    {
      // A recycled view is reused only when its tag is a CityViewHolder; otherwise a fresh row is
      // inflated and tagged.
      if (convertView == null
         || convertView.getTag() == null
         || !(convertView.getTag() instanceof CityViewHolder))
      {
        cityViewHolder = new CityViewHolder(this, (byte) 0);
        convertView = inflater.inflate(R.layout.weshop_city_item, null);
        cityViewHolder.nameView = (TextView)convertView.findViewById(R.id.city_item_name);
        convertView.setTag(cityViewHolder);
      }
      else
      {
        cityViewHolder = (CityViewHolder)convertView.getTag();
      }
      
      if (city.name.equals("") == false)
      {
        cityViewHolder.nameView.setText(city.name);
      }
      
      convertView.setOnTouchListener(new CityItemTouchListener(this,position));
      
      // 设置不同级别下的视图
      switch (WeShopSelectCityView.getLevel(this.view))
      {
        // Level 1 marks row 0 as selected; level 2 marks row 0 as selected and row 1 with a
        // half-alpha version of that color; other rows, and any other level, use the plain item
        // background.
        case 1:
          if (position != 0)
          {
            convertView.setBackgroundResource(R.color.list_item_bg);
          }
          else
          {
            convertView.setBackgroundResource(R.color.list_item_selected_bg);
          }
          break;
          
        case 2:
          if (position == 0)
          {
            convertView.setBackgroundResource(R.color.list_item_selected_bg);
          }
          else if (position == 1)
          {
            convertView.setBackgroundColor(
              Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(
                R.color.list_item_selected_bg).replace("#ff", "#7f")));
          }
          else
          {
            convertView.setBackgroundResource(R.color.list_item_bg);
          }
          break;
          
        default:
          convertView.setBackgroundResource(R.color.list_item_bg);
      }
      
      // A new listener per bind keeps the click tied to this position even on a recycled row.
      convertView.setOnClickListener(new CityItemClickListener(this,position));
    }
    
    return convertView;
  }

  
}
