/*
 * Asks the server, from a background thread, to send a login code to the phone number in the login
 * view. The StatusInfo object of the reply becomes an ActionResult. SendPhoneCodeUiRunnable is
 * posted only when the request is refused or throws, so a successful send shows nothing.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendPhoneCodeRunnable
  implements Runnable
{
  final SendCodeClickListener parent;

  SendPhoneCodeRunnable(SendCodeClickListener paramSendCodeClickListener)
  {
    this.parent = paramSendCodeClickListener;
  }

  public final void run()
  {
    try {
      BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
      String phone = WeShopLoginView.getPhoneEdit(this.parent.view).getText().toString();
      // The phone is encoded into the query; the common parameters are appended last.
      String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + AppConfig.getCommonParams(activity);

      ActionResult localActionResult = new ActionResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
      if (!localActionResult.success)
        WeShopLoginView.getHandler(this.parent.view).post(new SendPhoneCodeUiRunnable(this, localActionResult));
    } catch (Exception localException) {
      // Network errors are shown like a refusal, with the load-failed message.
      localException.printStackTrace();
      // A blank result carrying only the message is enough, because the message is all
      // SendPhoneCodeUiRunnable reads.
      ActionResult localActionResult = new ActionResult();
      localActionResult.message = WeShopLoginView.getActivity(this.parent.view).getString(R.string.api_load_fail);
      WeShopLoginView.getHandler(this.parent.view).post(new SendPhoneCodeUiRunnable(this, localActionResult));
    }
  }
}
