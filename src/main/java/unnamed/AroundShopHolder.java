/*
 * Caches the five child views of one shop row, so AroundShopAdapter can rebind a recycled row
 * without repeated lookups.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3780845.component.RoundImageView;
import cn.zhui.client3780845.view.WeShopAroundView;

public final class AroundShopHolder
{
  RoundImageView image;
  TextView nameText;
  TextView hoursText;   //营业时间
  TextView discountText;   //折扣
  TextView addressText;   //地址

  public AroundShopHolder(WeShopAroundView aroundView)
  {
  }
}
