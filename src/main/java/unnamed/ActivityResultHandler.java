/*
 * Routes activity results to an ActionView and drops any result code other than RESULT_OK. An OK
 * result that arrives before the view is ready is stored on the view for ActionViewBuilder to
 * replay once the content is built. Otherwise it is handled at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3780845.view.ActionView;

public final class ActivityResultHandler
    implements ActivityResultListener
{
    private ActionView view;

    public ActivityResultHandler(ActionView view)
    {
        this.view = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == Activity.RESULT_OK)
            if (!ActionView.isReady(view))
            {
                // keep the result until the view has been built
                ActionView.setPendingRequestCode(view, requestCode);
                ActionView.setPendingResultCode(view, resultCode);
                ActionView.setPendingData(view, data);
                ActionView.setHasPendingResult(view, Boolean.valueOf(true));
            }
            else
            {
                ActionView.setHasPendingResult(view, Boolean.valueOf(false));
                view.handleActivityResult(requestCode, resultCode, data);
            }
    }
}
