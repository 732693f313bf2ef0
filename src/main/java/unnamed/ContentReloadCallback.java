/*
 * Reload callback that reloads the page already shown in the content view's web view, instead of
 * loading new content data.
 */
package unnamed;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * web重新加载回调类
 */
public final class ContentReloadCallback implements ReloadCallback {

    private ContentShowView contentShowView;

    public ContentReloadCallback(ContentShowView contentShowView) {
        this.contentShowView = contentShowView;
    }

    @Override
    public void reload(){
        //重新加载内容页
        contentShowView.webView.reload();
    }

}
