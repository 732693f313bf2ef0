/*
 * Handles a pick in a list dialog whose first entries map one-to-one to the result's actions.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeiboDetailPageView;

public final class WeiboDetailActionDialogListener
  implements DialogInterface.OnClickListener
{
  private WeiboDetailPageView view;
  private ActionResult apiResult;
  private Context context;
  private CharSequence[] items;

  public WeiboDetailActionDialogListener(WeiboDetailPageView view,
                                ActionResult apiResult, Context context,
                                CharSequence[] items)
  {
    this.view = view;
    this.apiResult = apiResult;
    this.context = context;
    this.items = items;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // An index below the action count launches that action. The index just past the actions starts
    // the detail load task on a new thread, unless the result says there is no more. For example,
    // with 3 actions, index 3 loads more.
    if (which < apiResult.actions.size())
      ActionLauncher.startContextAction(context, apiResult.actions.get(which), null);
    else if ((which == apiResult.actions.size()) && (!apiResult.noMore))
      new Thread(WeiboDetailPageView.getLoadTask(view)).start();
    else
    {
      CharSequence[] options = items;
    }
  }
}
