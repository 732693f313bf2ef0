/*
 * Shows a server message from ItemSelectedListener as a long toast in the listener's ActionView
 * activity; the listener posts it through the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.ActionView;

final class ShowToastRunnable
    implements Runnable
{
    private ItemSelectedListener parent;
    private String message;

    ShowToastRunnable(ItemSelectedListener parent, String message)
    {
        this.parent = parent;
        this.message = message;
    }

    public final void run()
    {
        Toast.makeText(ActionView.getActivity(parent.view), message, Toast.LENGTH_LONG).show();
    }
}
