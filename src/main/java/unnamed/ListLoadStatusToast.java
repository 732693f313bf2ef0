/*
 * Shows the status message of the list's last load result as a short toast. The result is read
 * when this runs, not when it is created.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.MListView;

final class ListLoadStatusToast implements Runnable  {
    private ListLoadTask task;

    ListLoadStatusToast(ListLoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public void run() {
        Toast.makeText(MListView.getActivity(task.listView),
                MListView.getListResult(task.listView).status.message, Toast.LENGTH_SHORT)
                .show();
    }
}
