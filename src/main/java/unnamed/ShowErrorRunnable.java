/*
 * Shows the message of an exception caught by ItemSelectedListener as a long toast in that
 * listener's ActionView activity, once posted through the view's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.ActionView;

final class ShowErrorRunnable
    implements Runnable
{
    private Exception error;
    private ItemSelectedListener parent;

    ShowErrorRunnable(ItemSelectedListener parent, Exception error)
    {
        this.parent = parent;
        this.error = error;
    }

    public final void run()
    {
        Toast.makeText(ActionView.getActivity(parent.view), error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
