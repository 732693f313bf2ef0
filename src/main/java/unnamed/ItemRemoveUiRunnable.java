/*
 * Runs on the page's handler after a refused delete and shows the server's message through the
 * page's showMessage.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class ItemRemoveUiRunnable implements Runnable
{
  private ItemRemoveRunnable parent;
  private ActionResult result;

  ItemRemoveUiRunnable(ItemRemoveRunnable parent, ActionResult result)
  {
    this.parent = parent;
    this.result = result;
  }

  public final void run()
  {
    WeShopDetailPageView.showMessage(this.parent.clickListener.adapter.pageView, WeShopDetailPageView.getActivity(this.parent.clickListener.adapter.pageView), this.result.message);
  }
}
