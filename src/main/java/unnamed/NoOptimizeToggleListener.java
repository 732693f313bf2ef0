/*
 * Flips the stored optimisation switch between 0 and 1, renames the menu item and reloads the
 * content from page 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ContentShowView;

/**
 * 转码优化开关菜单点击监听
 */
public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView contentShowView;

    public NoOptimizeToggleListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SharedPreferences prefs = contentShowView.context.getSharedPreferences("htmlshow",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int noOptimize = prefs.getInt("NoOptimize",0);
        // (n+1)%2 maps 0 to 1 and 1 to 0; a stored 2 would become 1. A value of 0 means
        // optimisation is on, so the label below shows OptimizeOn for 0.
        noOptimize=(noOptimize+1)%2;
        editor.putInt("NoOptimize", noOptimize);
        editor.commit();

        String title = contentShowView.context.getString(noOptimize==0?R.string.OptimizeOn:R.string.OptimizeOff);
        item.setTitle(title);
        contentShowView.CurrentPage=1;
        new Thread(contentShowView.loadContent).start();
        return false;
    }

}
