/*
 * Passes a finished city choice up through stacked city screens. For request code 60234, the one
 * CityLoader uses, result 10000 copies the child's intent and its preCity chain into this screen's
 * result and finishes. Result 10001 only finishes, and any other code leaves this screen open.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.WeShopSelectCityView;

/**
 * Activity结果监听器
 *
 */

public final class SelectCityResultListener implements ActivityResultListener
{
  /**
   * 城市选择视图
   */
  private WeShopSelectCityView view;

  /**
   * 构造函数
   * @param activityResultListener 城市选择视图
   */
  public SelectCityResultListener(final WeShopSelectCityView activityResultListener)
  {
    super();
    
    this.view=activityResultListener;
  }
  
  @Override
  public final void onActivityResult(final int requestCode, final int resultCode, final Intent data)
  {
    if (requestCode == 60234)
    {
      // 最二层选定后直接回调上层
      if (resultCode == 10000)
      {
        WeShopSelectCityView.getActivity(view).setResult(10000, data);
        WeShopSelectCityView.getActivity(view).finish();
      }
      else if (resultCode == 10001)
      {
        WeShopSelectCityView.getActivity(view).finish();
      }
    }
  }
}
