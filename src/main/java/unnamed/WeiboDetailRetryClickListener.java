/*
 * Retry button of the detail error dialog. It restarts the view's load task on a new thread and
 * shows the progress dialog, which the task or its posted runnables later dismiss.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeiboDetailPageView;

final class WeiboDetailRetryClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable parent;

  WeiboDetailRetryClickListener(ErrorDialogRunnable parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(WeiboDetailPageView.getLoadTask(parent.owner.view)).start();
    WeiboDetailPageView.getProgressDialog(parent.owner.view).show();
  }
}
