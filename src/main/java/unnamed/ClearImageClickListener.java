package unnamed;

import android.net.Uri;
import android.view.View;

import cn.zhui.client3780845.view.ActionView;

/**
 * Removes the chosen attachment and shows the attach button again in place of the preview.
 */
public final class ClearImageClickListener
    implements View.OnClickListener
{
    private ActionView view;

    public ClearImageClickListener(ActionView paramActionView)
    {
        view = paramActionView;
    }

    public final void onClick(View paramView)
    {
        ActionView.setAttachmentUri(view, (Uri) null);
        // The button is shown and the preview hidden, so exactly one of them is visible.
        ActionView.getAttachButton(view).setVisibility(0);
        ActionView.getAttachmentView(view).setVisibility(8);
    }
}
