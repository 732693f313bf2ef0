/*
 * Flips the stored image display switch ("ShowImg", 1 by default) between 1 and 0, renames the
 * menu item and reloads the content so the change takes effect.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ContentShowView;

/**
 * 显示图片开关菜单监听器
 */
public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView contentShowView;

    public ShowImageToggleListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        SharedPreferences prefs = contentShowView.context.getSharedPreferences("htmlshow",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        int ShowImage = prefs.getInt("ShowImg", 1);
        ShowImage=(ShowImage+1)%2;
        editor.putInt("ShowImg", ShowImage);
        editor.commit();

        // The title reflects the new value: 1 shows DisplayImageOn.
        String title = contentShowView.context.getString(ShowImage==1?R.string.DisplayImageOn:R.string.DisplayImageOff);
        item.setTitle(title);
        // Resetting to page 1 makes LoadContentTask clear its buffered content before it fetches
        // again.
        contentShowView.CurrentPage=1;
        new Thread(contentShowView.loadContent).start();
        return false;
    }

}
