/*
 * Toggles the stored night mode preference, renames the menu item and reloads the content from
 * page 1 so the new mode takes effect.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ContentShowView;

/**
 * 夜间模式开关菜单点击监听
 */
public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView contentShowView;

    public NightModeToggleListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SharedPreferences prefs = contentShowView.context.getSharedPreferences("htmlshow",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The old value picks the label, which names the new state. Turning night mode off from
        // true shows NightModeOff, and turning it on from false shows NightModeOn.
        boolean nightMode = prefs.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !nightMode);
        editor.commit();

        String title = contentShowView.context.getString(nightMode?R.string.NightModeOff:R.string.NightModeOn);
        item.setTitle(title);
        contentShowView.CurrentPage=1;
        new Thread(contentShowView.loadContent).start();
        return false;
    }

}
