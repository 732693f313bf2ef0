/*
 * Handles a tap on a city row by comparing its position with the current level. A row at or past
 * the level starts a CityLoader thread for sub-cities when the level is below 2, and otherwise
 * finishes the screen with the chosen chain. An earlier row just closes the screen. Row 0 on level
 * 2 also sets result 10001, so SelectCityResultListener closes the level above as well.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3780845.view.WeShopSelectCityView;

/**
 * 
 * @classFunction 该类定义了城市列表项的点击监听器
 */
final class CityItemClickListener implements View.OnClickListener
{
  /**
   * Adapter whose view, cities list and level decide what a tap on this row means.
   */
  final CityListAdapter owner;

  final int position;

  /**
   * 构造函数
   * @param adapter 请看owner
   * @param position 请看position
   */
  CityItemClickListener(final CityListAdapter adapter, final int position)
  {
    super();
    
    this.owner = adapter;
    this.position = position;
  }
  
  /**
   * 点击城市：加载下级城市、返回选择结果或返回上层
   */
  @Override
  public final void onClick(final View v)
  {
    WeShopSelectCityView.getProgressDialog(this.owner.view).show();
    
    // Example: on level 2, a tap on row 3 selects that city as the final choice, while a tap on
    // row 1 only closes this screen.
    if (position >= WeShopSelectCityView.getLevel(this.owner.view))
    {
      if (WeShopSelectCityView.getLevel(this.owner.view) < 2)
      {
        (new Thread(new CityLoader(this))).start();
        // CityLoader dismisses the progress dialog when the load ends.
        return;
      }
      else
      {
        // The chosen city is appended to the shared chain before the chain goes back as preCity
        // with code 10000, which SelectCityResultListener forwards upward.
        WeShopSelectCityView.getSelectedCities(this.owner.view).add((CityInfo)this.owner.cities.
            get(position));
        
        final Intent intent = new Intent();
        final Bundle extras = new Bundle();
        extras.putParcelableArrayList("preCity", 
            WeShopSelectCityView.getSelectedCities(this.owner.view));
        intent.putExtras(extras);
        WeShopSelectCityView.getActivity(this.owner.view).setResult(10000, intent);
        WeShopSelectCityView.getActivity(this.owner.view).finish();
      }
    }
    else if (position==1)
    {
      WeShopSelectCityView.getActivity(this.owner.view).finish();
    }
    else if (position==0)
    {
      // Only level 2 sets 10001; row 0 on other levels finishes without setting a result here.
      if (WeShopSelectCityView.getLevel(this.owner.view)==2)
      {
        WeShopSelectCityView.getActivity(this.owner.view).setResult(10001);
      }
      WeShopSelectCityView.getActivity(this.owner.view).finish();
    }
    
    WeShopSelectCityView.getProgressDialog(this.owner.view).dismiss();
  }
}
