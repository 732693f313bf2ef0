/*
 * Menu-item listener that closes the options menu of the content view's activity. It returns
 * false, so the click is not consumed and the item's normal handling can still run.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 关闭菜单项点击监听
 */
public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView contentShowView;

    public CloseMenuListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        contentShowView.context.closeOptionsMenu();
        return false;
    }

}
