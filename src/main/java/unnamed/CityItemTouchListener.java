/*
 * Gives a city row pressed feedback. ACTION_DOWN sets the pressed color. Any later action other
 * than ACTION_MOVE sets a resting color, chosen by level and position like
 * CityListAdapter.getView, with white for ordinary rows. It returns false so the event is not
 * consumed and the row's click listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.view.WeShopSelectCityView;

/**
* 
* @classFunction 封装Touch接口
*/
final class CityItemTouchListener implements View.OnTouchListener
{
  private CityListAdapter owner;
  
  private int position;

  CityItemTouchListener(final CityListAdapter adapter, final int position)
  {
    super();
    
    this.owner = adapter;
    this.position = position;
  }
  
 /**
  * Touch接口
  */
  @Override
  public final boolean onTouch(final View v, final MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    { // 背景色
      v.setBackgroundColor(v.getResources().getColor(
          R.color.city_item_pressed_bg));
    }
    else if (event.getAction() != MotionEvent.ACTION_MOVE)
    {
      // 恢复背景色
      switch (WeShopSelectCityView.getLevel(this.owner.view))
      {
        case 1:
          if (position != 0)
          {
            v.setBackgroundColor(Color.WHITE);
          }
          else
          {
            v.setBackgroundColor(Color.parseColor(
                WeShopSelectCityView.getActivity(this.owner.view).getString(
                    R.color.list_item_selected_bg)));
          }
          break;
        case 2:
          if (position == 0)
          {
            v.setBackgroundColor(Color.parseColor(
                WeShopSelectCityView.getActivity(this.owner.view).getString(
                    R.color.list_item_selected_bg)));
          }
          else if (position == 1)
          {
            // A "#ffRRGGBB" value becomes "#7fRRGGBB", the same color at alpha 0x7f (127 of 255);
            // only strings containing "#ff" change.
            v.setBackgroundColor(Color.parseColor(
                WeShopSelectCityView.getActivity(this.owner.view).getString(
                    R.color.list_item_selected_bg).replace("#ff", "#7f")));
          }
          else
          {
            v.setBackgroundColor(Color.WHITE);
          }
          break;
        default:
          v.setBackgroundColor(Color.WHITE);
      }
    }
    
    return false;
  }
}
