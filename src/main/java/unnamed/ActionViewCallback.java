/*
 * Sets the activity header to the action group's title when call runs, and leaves the header
 * unchanged when the title is null.
 */
package unnamed;

import cn.zhui.client3780845.view.ActionView;

public final class ActionViewCallback
    implements ActionCallback
{
    private ActionGroup result;
    private ActionView view;

    public ActionViewCallback(ActionView view, ActionGroup result)
    {
        this.view = view;
        this.result = result;
    }

    public final void call()
    {
        if (result.title != null)
            ActionView.getActivity(view).setHeaderTitle(result.title, null);
    }
}
