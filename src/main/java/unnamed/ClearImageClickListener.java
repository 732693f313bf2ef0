/*
 * Removes the chosen attachment from an ActionView. It clears the URI, shows the attach button
 * again and sets the attachment view to GONE so it takes no space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ActionView;

public final class ClearImageClickListener
    implements View.OnClickListener
{
    private ActionView view;

    public ClearImageClickListener(ActionView view)
    {
        this.view = view;
    }

    public final void onClick(View v)
    {
        ActionView.setAttachmentUri(view, null);
        ActionView.getAttachButton(view).setVisibility(View.VISIBLE);
        ActionView.getAttachmentView(view).setVisibility(View.GONE);
    }
}
