/*
 * Caches the text view of one category row, so CategoryAdapter can reuse it.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopAroundView;

public final class CategoryHolder
{
  TextView label;

  public CategoryHolder(WeShopAroundView aroundView)
  {
  }
}
