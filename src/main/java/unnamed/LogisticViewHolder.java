/*
 * Holds one logistics row's label, time, description and background views; the constructor ignores
 * its view argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopLogisticView;

public final class LogisticViewHolder {

    TextView labelView;

    TextView timeView;

    TextView descView;

    RelativeLayout background;

    LogisticViewHolder(final WeShopLogisticView view) {

    }
}
