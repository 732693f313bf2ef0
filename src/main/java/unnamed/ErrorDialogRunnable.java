/*
 * Shows an alert dialog on the activity of the owner's detail view, with the exception's message
 * and two buttons. The retry button restarts the detail load task on a new thread and shows the
 * progress dialog. The other button finishes that activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3780845.view.WeiboDetailPageView;

final class ErrorDialogRunnable
  implements Runnable
{
  final WeiboDetailHtmlLoader owner;
  private Exception exception;

  ErrorDialogRunnable(WeiboDetailHtmlLoader owner, Exception exception)
  {
    this.owner = owner;
    this.exception = exception;
  }

  public final void run()
  {
    try
    {
      new AlertDialog.Builder(WeiboDetailPageView.getActivity(owner.view))
              .setIcon(R.drawable.alert_dialog_icon)
              .setTitle(R.string.AppTip)
              .setMessage(exception.getMessage())
              .setPositiveButton(R.string.Retry, new WeiboDetailRetryClickListener(this))
              .setNegativeButton(R.string.JsAlertOk, new FinishActivityListener(this))
              .show();
    }
    catch (Exception dialogException)
    {
      // A failure while building or showing the dialog is only logged, so the run ends without a
      // dialog.
      dialogException.printStackTrace();
    }
  }
}
