/*
 * Opens ImageViewDialogActivity for one image item when clicked, passing only the item's sourceId
 * as the "SourceID" extra. It is started from the ActionView's activity without waiting for a
 * result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.ImageViewDialogActivity;
import cn.zhui.client3780845.view.ActionView;

public final class ImagePreviewClickListener
    implements View.OnClickListener
{
    private ImageItem item;
    private ActionView view;

    public ImagePreviewClickListener(ActionView paramActionView, ImageItem paramImageItem)
    {
        view = paramActionView;
        item = paramImageItem;
    }

    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
        localIntent.putExtra("SourceID", item.sourceId);
        ActionView.getActivity(view).startActivity(localIntent);
    }
}
