/*
 * Removes the chosen photo of an ActionView by clearing its URI and preview bitmap and hiding the
 * delete button; the preview view itself stays in place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.ActionView;

public final class ClearPhotoClickListener
    implements View.OnClickListener
{
    private ActionView view;

    public ClearPhotoClickListener(ActionView view)
    {
        this.view = view;
    }

    public final void onClick(View v)
    {
        ActionView.setPhotoUri(view, null);
        ActionView.getPhotoHolder(view).preview.setImageBitmap(null);
        ActionView.getPhotoHolder(view).deleteButton.setVisibility(View.GONE);
    }
}
