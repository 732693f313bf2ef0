/*
 * Opens the content view's current web URL in another app through an ACTION_VIEW intent. When no
 * URL is set, the click does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 浏览器打开菜单点击监听
 */
public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {

    private ContentShowView contentShowView;

    public OpenInBrowserMenuListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if(contentShowView.webUrl!=null){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(contentShowView.webUrl));
            contentShowView.context.startActivity(intent);
        }
        // Returning false leaves the menu click unconsumed.
        return false;
    }

}
