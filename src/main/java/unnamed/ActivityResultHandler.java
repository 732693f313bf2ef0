package unnamed;

import android.content.Intent;

import cn.zhui.client3780845.view.ActionView;

/**
 * Sends activity results to the action view, holding them until the view is built.
 */
public final class ActivityResultHandler
    implements ActivityResultListener
{
    private ActionView view;

    public ActivityResultHandler(ActionView paramActionView)
    {
        view = paramActionView;
    }

    public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
    {
        // Only RESULT_OK (-1) is handled; cancelled or failed results are dropped.
        if (paramInt2 == -1)
            if (!ActionView.isReady(view))
            {
                // keep the result until the view has been built
                ActionView.setPendingRequestCode(view, paramInt1);
                ActionView.setPendingResultCode(view, paramInt2);
                ActionView.setPendingData(view, paramIntent);
                Boolean localBoolean = Boolean.valueOf(true);
                ActionView.setHasPendingResult(view, localBoolean);
            }
            else
            {
                // Clears the pending flag so a stored result is not delivered twice.
                ActionView.setHasPendingResult(view, Boolean.valueOf(false));
                view.handleActivityResult(paramInt1, paramInt2, paramIntent);
            }
    }
}
