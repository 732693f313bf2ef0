/*
 * Runnable wrapper that reloads the given list through MListView.reload when run.
 */
package unnamed;

import cn.zhui.client3780845.view.MListView;

/**
 * 列表重置任务类
 */
public final class ListResetRunnable implements Runnable {

    private MListView listView;

    public ListResetRunnable(MListView _listView) {
        listView = _listView;
    }

    @Override
    public void run() {
        MListView.reload(listView);
    }
}
