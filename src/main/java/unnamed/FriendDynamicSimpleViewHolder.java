/*
 * Caches the child views of one simpler friend-dynamic row. It has a comment text and a count text
 * where FriendDynamicViewHolder has a like text and an image layout; the constructor argument is
 * ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.component.RoundImageView;
import cn.zhui.client3780845.view.WeShopFriendDynamicView;

public final class FriendDynamicSimpleViewHolder {
    RoundImageView avatar;
    TextView nameText;
    TextView timeText;
    TextView contentText;
    TextView commentText;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    ImageView icon;
    TextView countText;

    FriendDynamicSimpleViewHolder(WeShopFriendDynamicView paramWeShopFriendDynamicView) {
    }
}
