/*
 * On the dialog button it handles, marks the HTML-mode activity RESULT_OK, finishes all tracked
 * activities and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3780845.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener {
    private ExitClickListener owner;
    
    ExitDialogListener(ExitClickListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        owner.owner.host.activity.setResult(Activity.RESULT_OK);
        MyApplication.activityManager.finishAllActivities();
        // System.exit stops the process, so nothing after it runs.
        System.exit(0);
    }
}
