/*
 * Dialog button handler that finishes the activity behind the detail view, which it reaches
 * through the parent runnable's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeiboDetailPageView;

final class FinishActivityListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable parent;

  FinishActivityListener(ErrorDialogRunnable parent)
  {
    this.parent = parent;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    WeiboDetailPageView.getActivity(parent.owner.view).finish();
  }
}
