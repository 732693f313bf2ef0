/*
 * Dialog button listener whose click does nothing of its own; the activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public NoOpDialogListener(BaseActivity activity) {}
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
