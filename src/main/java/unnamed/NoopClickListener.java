/*
 * Click listener that does nothing on click; the view given to its constructor is not stored.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

public final class NoopClickListener implements View.OnClickListener {

    public NoopClickListener(final WeShopMessageHistroyListView view) {

    }

    @Override
    public final void onClick(final View view) {

    }

}
