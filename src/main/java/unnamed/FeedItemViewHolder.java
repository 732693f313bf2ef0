/*
 * Holds one comment row's child views, filled once by FeedItemAdapter and kept as the row's tag;
 * the constructor argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.component.LayoutImageView;

final class FeedItemViewHolder {
    ImageView avatar;
    TextView nameText;
    ImageView verifiedIcon;
    TextView timeText;
    TextView contentText;
    ImageView replyIcon;
    TextView replyText;
    LayoutImageView imagesLayout;

    FeedItemViewHolder(FeedItemAdapter feedItemAdapter) {
    }
}
