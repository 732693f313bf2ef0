/*
 * Runnable wrapper that reloads the given list through MListView.reload when run.
 */
package unnamed;

import cn.zhui.client3780845.view.MListView;

/**
 * 列表刷新任务类
 */
public final class ListRefreshRunnable implements Runnable {

    private MListView listView;

    public ListRefreshRunnable(MListView _listView) {
        listView = _listView;
    }

    @Override
    public void run() {
        MListView.reload(listView);
    }
}
