/*
 * Refresh-button listener that passes each tap to the content view's refresh().
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 刷新点击监听
 */
public final class RefreshClickListener implements View.OnClickListener {

    private ContentShowView contentShowView;

    public RefreshClickListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public void onClick(View view) {
        contentShowView.refresh();
    }

}
