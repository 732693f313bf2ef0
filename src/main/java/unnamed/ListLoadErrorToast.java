/*
 * Shows a short toast with the message of the exception a list load failed with. The load task
 * posts it to the list's handler so it runs on the main thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.MListView;

final class ListLoadErrorToast implements Runnable {
    private ListLoadTask task;
    private Exception exception;

    ListLoadErrorToast(ListLoadTask loadTask, Exception e) {
        task = loadTask;
        exception = e;
    }

    @Override
    public void run() {
        Toast.makeText(MListView.getActivity(task.listView),
                exception.getMessage(), Toast.LENGTH_SHORT)
                .show();
    }
}
