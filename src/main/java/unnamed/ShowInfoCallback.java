/*
 * Refresh callback that hands the content view's latest loaded page info to its activity for
 * display.
 */
package unnamed;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 显示页面信息回调方法
 */
public final class ShowInfoCallback implements RefreshCallback {

    private ContentShowView contentShowView;

    public ShowInfoCallback(ContentShowView contentShowView) {
        this.contentShowView=contentShowView;
    }

    @Override
    public void refresh() {
        //显示内容页信息
        contentShowView.context.showContentInfo(contentShowView.contentshowInfo);
    }
}
