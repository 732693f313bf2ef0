/*
 * An editor action listener that always returns false, so the text view's default handling of the
 * action still runs; the constructor ignores its view.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3780845.view.ActionView;

public final class EditorNoOpListener
    implements TextView.OnEditorActionListener
{
    public EditorNoOpListener(ActionView view)
    {
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        return false;
    }
}
