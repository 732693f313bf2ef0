/*
 * Caches the views of one personal-center row for direct access. The constructor ignores its view
 * argument, so every field stays null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopPersonalCenterView;

public final class PersonalCenterViewHolder
{
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    ImageView leftIcon;
    ImageView rightIcon;
    TextView titleView;
    TextView subtitleView;
    TextView priceView;
    TextView countView;

    PersonalCenterViewHolder(WeShopPersonalCenterView view)
    {
    }
}
