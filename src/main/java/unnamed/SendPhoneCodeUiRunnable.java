/*
 * Shows a send-code result's message through the login view's showResult, on the handler thread it
 * was posted to.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopLoginView;

final class SendPhoneCodeUiRunnable
  implements Runnable
{
  private SendPhoneCodeRunnable parent;
  private ActionResult result;

  SendPhoneCodeUiRunnable(SendPhoneCodeRunnable sendRunnable, ActionResult result)
  {
    this.parent = sendRunnable;
    this.result = result;
  }

  public final void run() {
    WeShopLoginView.showResult(this.parent.parent.view, WeShopLoginView.getActivity(this.parent.parent.view), this.result.message);
  }
}
