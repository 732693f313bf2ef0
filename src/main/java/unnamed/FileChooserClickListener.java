/*
 * Opens FileListActivity with isExtends set to true and waits for its result under request code 3.
 * That result is delivered to the ActionView's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.FileListActivity;
import cn.zhui.client3780845.view.ActionView;

public final class FileChooserClickListener
    implements View.OnClickListener
{
    private ActionView view;

    public FileChooserClickListener(ActionView paramActionView)
    {
        view = paramActionView;
    }

    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(paramView.getContext(), FileListActivity.class);
        localIntent.putExtra("isExtends", true);
        ActionView.getActivity(view).startActivityForResult(localIntent, 3);
    }
}
