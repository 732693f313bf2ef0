/*
 * Builds and shows a prepared alert dialog when run. It must run on the main thread, because
 * creating the dialog touches views.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.ContentShowView;

/**
 * 对话框显示线程
 */
public final class DialogShowTask implements Runnable {

    private AlertDialog.Builder builder;

    public DialogShowTask(ContentShowView contentShowView, AlertDialog.Builder builder) {
        this.builder=builder;
    }

    @Override
    public void run() {
        builder.create().show();
    }

}
