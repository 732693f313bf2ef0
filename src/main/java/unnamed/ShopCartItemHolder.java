/*
 * Holds the views of one cart row: two images, seven text fields and a left and a right container.
 * The row's views can then be reached without repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopCartView;

public final class ShopCartItemHolder
{
  ImageView   icon;
  ImageView   thumb;
  TextView    titleText;
  TextView    addressText;
  TextView    hoursText;
  
  TextView    distanceText;
  TextView    tagText;
  TextView    discountText;
  TextView    countText;
  LinearLayout  leftContainer;
  LinearLayout  rightContainer;
  
  ShopCartItemHolder( WeShopCartView view) {
    
  }
}
