/*
 * Fetches logistic data for the selected item's action parameter on a background thread, dismisses
 * the loading dialog, and posts the result to the view's handler for LogisticParseTask.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3780845.view.WeShopLogisticView;

final class LogisticFetchRunnable
  implements Runnable
{
  final LogisticItemClickListener parent;

  LogisticFetchRunnable(LogisticItemClickListener paramLogisticItemClickListener)
  {
    this.parent = paramLogisticItemClickListener;
  }

  public final void run()
  {
    try {
      LogisticResult localLogisticResult = ApiClient.getLogistic((Context) WeShopLogisticView.getActivity(this.parent.view), this.parent.item.actionParam);
      WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();

      WeShopLogisticView.getHandler(this.parent.view).post(new LogisticParseTask(this, localLogisticResult));
    }
    catch (Exception e) {
      // Dismissed on the exception path too, so a failed fetch does not leave the dialog showing.
      WeShopLogisticView.getLoadingDialog(this.parent.view).dismiss();
      e.printStackTrace();
    }
  }
}
