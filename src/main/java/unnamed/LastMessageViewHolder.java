/*
 * Caches the five views of one last-message row for reuse through view tags; the list view passed
 * to the constructor is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopMessageLastListView;

public final class LastMessageViewHolder {

	LastMessageViewHolder(WeShopMessageLastListView listView) {
		super();
	}

	ImageView avatar;

	TextView titleText;

	TextView unreadBadge;

	TextView timeText;

	TextView contentText;

}
