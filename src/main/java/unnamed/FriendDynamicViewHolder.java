/*
 * Caches the child views of one friend-dynamic row, including a LayoutImageView for attached
 * images and a like text. The fields are package-visible so the filling code sets them directly,
 * and the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.component.LayoutImageView;
import cn.zhui.client3780845.component.RoundImageView;
import cn.zhui.client3780845.view.WeShopFriendDynamicView;

public final class FriendDynamicViewHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView likeText;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    ImageView icon;
    LayoutImageView imagesLayout;

    FriendDynamicViewHolder(WeShopFriendDynamicView paramWeShopFriendDynamicView) {
    }
}
