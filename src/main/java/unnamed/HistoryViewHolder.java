/*
 * Holds the four views of one history bubble, so a recycled row skips findViewById; the
 * constructor argument is not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

public final class HistoryViewHolder {

	HistoryViewHolder(WeShopMessageHistroyListView historyView) {
		super();
	}

	TextView nameText;

	ImageView picture;

	TextView contentText;

	ImageView attachmentButton;
}
