/*
 * Forward-button listener that passes each tap to the content view's forward() navigation.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 向前点击监听器
 */
public final class ForwardClickListener implements View.OnClickListener {

    private ContentShowView contentShowView;

    public ForwardClickListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public void onClick(View view) {
        contentShowView.forward();
    }

}
