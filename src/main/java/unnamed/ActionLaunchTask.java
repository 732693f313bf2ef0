/*
 * Fetches an action group in the background for one action item and then shows it. The constructor
 * shows a loading dialog at once, and doInBackground requests the group through ApiClient.
 * onPostExecute then starts BaseActivity with the group and item as extras, embeds an ActionView
 * in the given layout, or posts an error message. The dialog is dismissed on every path. The
 * context is cast to Activity for the for-result and error paths and to BaseActivity for the
 * embedded path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.ActionView;

public final class ActionLaunchTask extends AsyncTask
{
    private Context context;
    private InnerItem innerItem;
    private Intent intent;
    private LayoutRelative layoutCenter;
    private RelativeLayout.LayoutParams layoutParams;
    private ActionItem mActionItem;
    private ActionGroup result;
    private String url;
    private LoadingDialog progressDialog;
    private int shareType;
    private int mode;

    public ActionLaunchTask(Context paramContext, ActionItem paramActionItem, String urlStr, int shareType, int mode, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
    {
        context = paramContext;
        this.shareType = shareType;
        layoutCenter = paramLayoutRelative;
        layoutParams = paramLayoutParams;
        mActionItem = paramActionItem;
        this.mode = mode;
        innerItem = paramInnerItem;
        url = urlStr;
        // The dialog is shown on the thread that builds the task, so the task has to be created on
        // the main thread; only onPostExecute dismisses it.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ActionGroup fetchResult()
    {
        try
        {
            // url is appended directly after actionParam, so it must carry its own separators. An
            // exception is only printed and leaves result unset, which onPostExecute reports as a
            // load failure.
            result = ApiClient.requestActionGroup(context, mActionItem.zid, mActionItem.actionId, mActionItem.sourceId, mActionItem.actionParam + url, mActionItem, false);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return result;
    }

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        return fetchResult();
    }

    protected final void onPostExecute(Object paramObject)
    {
        ActionGroup localActionGroup = (ActionGroup)paramObject;
        // The branches test the field result rather than the passed object, though both hold the
        // same group after doInBackground.
        if (result != null)
        {
            if (result.status.success)
            {
                // mode 0 starts an activity, 1 starts one for result, and a negative mode embeds
                // the view in layoutCenter; other positive values build the intent but start
                // nothing.
                if (mode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ApiFormShowList", result);
                    intent.putExtra("ActionItem", mActionItem);
                    intent.putExtra("ZID", mActionItem.zid);
                    intent.putExtra("ActionID", mActionItem.actionId);
                    intent.putExtra("SourceID", mActionItem.sourceId);
                    intent.putExtra("ActionParam", mActionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    intent.putExtra("ShareType", shareType);
                    // setFlags replaces any earlier flags; with NO_HISTORY the started activity
                    // leaves the back stack once the user moves away from it.
                    if (!mActionItem.keepInHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    if (mode == 0)
                        context.startActivity(intent);
                    else if (mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                }
                else
                {
                    ActionView localActionView = new ActionView(context);
                    localActionView.setLayoutParams(layoutParams);
                    // bind receives the context as a BaseActivity, so a negative mode needs a
                    // BaseActivity context.
                    localActionView.bind((BaseActivity)context, mActionItem, result, 0);
                    layoutCenter.addView(localActionView);
                }
            }
            else
            {
                // A group whose status is not successful shows the server's own message together
                // with the status.
                ActionLauncher.postToMainThread((Activity)context, result.status.message, result.status);
            }
        }
        else
        {
            // A null result, whether from a thrown request or an empty reply, shows the generic
            // load_failed string.
            ActionLauncher.postToMainThread((Activity)context, context.getString(R.string.load_failed), null);
        }
        // Dismissing after all branches hides the dialog on the error paths as well as on success.
        progressDialog.dismiss();
        super.onPostExecute(localActionGroup);
    }
}
