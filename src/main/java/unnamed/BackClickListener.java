/*
 * Handles a back-button tap on the content view. With more than one history entry it steps back;
 * otherwise only the current page remains, so the hosting activity is finished.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 返回事件监听
 */
public final class BackClickListener implements View.OnClickListener {

    private ContentShowView contentShowView;

    public BackClickListener(ContentShowView _contentShowView) {
        contentShowView = _contentShowView;
    }

    @Override
    public void onClick(View view) {
        if(contentShowView.historyback.size()>1){
            contentShowView.back();
        }else
            contentShowView.context.finish();
    }

}
