/*
 * Logs in on a background thread with the phone number and code from the login view. It builds the
 * login URL with both values URL-encoded and wraps the HTTP reply in a PhoneLoginResponse. On
 * success it stores the user in MyApplication.loginUser before posting the success runnable; a
 * refusal posts the failure runnable.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.WeShopLoginView;

import java.net.URLEncoder;

final class PhoneLoginRunnable
  implements Runnable
{
  final PhoneLoginClickListener parent;

  PhoneLoginRunnable(PhoneLoginClickListener clickListener)
  {
    this.parent = clickListener;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopLoginView.getActivity(this.parent.view);
      String phone = WeShopLoginView.getPhoneEdit(this.parent.view).getText().toString();
      String code = WeShopLoginView.getCodeEdit(this.parent.view).getText().toString();
      String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(phone) + "&code=" + URLEncoder.encode(code) + AppConfig.getCommonParams(activity);

      PhoneLoginResponse response = new PhoneLoginResponse(HttpClient.request(activity, url, 0, true, false));
      if (response.status.success) {
        // Stored before the post, so the user is already set when the success runnable finishes
        // the activity.
        MyApplication.loginUser = response.user;
        WeShopLoginView.getHandler(this.parent.view).post(new LoginSuccessRunnable(this, response));
      } else {
        WeShopLoginView.getHandler(this.parent.view).post(new LoginFailRunnable(this, response));
      }
    } catch (Exception e) {
      // A failed request or an unreadable answer is reported like the app's other load failures.
      e.printStackTrace();
      WeShopLoginView.getHandler(this.parent.view).post(new ActionPostRunnable(null, WeShopLoginView.getActivity(this.parent.view), WeShopLoginView.getActivity(this.parent.view).getString(R.string.api_load_fail)));
    }
  }
}
