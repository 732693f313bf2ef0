/*
 * Holds references to the header views of the personal-center screen so they can be filled
 * directly, without repeated lookups. The fields are package-visible.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.component.LayoutImageView;
import cn.zhui.client3780845.component.RoundImageView;
import cn.zhui.client3780845.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder
{
    RoundImageView avatarView;
    TextView nameView;
    TextView levelView;
    TextView phoneView;
    TextView addressView;
    LinearLayout infoLayout;
    View divider;
    ImageView badgeView;
    LayoutImageView bannerView;

    /**
     * The view argument is accepted but not stored, so every field starts null until something
     * assigns it.
     */
    PersonalCenterHeaderHolder(WeShopPersonalCenterView view)
    {
    }
}
