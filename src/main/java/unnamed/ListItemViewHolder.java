/*
 * Holds a list row's child views, so a recycled row can be bound again without repeated
 * findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.view.MListView;

public final class ListItemViewHolder {
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView price;
    TextView count;
    ImageView arrow;
    TextView desc;

    ListItemViewHolder(MListView listView) {}
}
