package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.WeShopLoginView;

import java.net.URLEncoder;

/**
 * Sends the phone and code login request; the user is set before the UI is told.
 */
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
      BaseActivity localBaseActivity = WeShopLoginView.getActivity(this.parent.view);
      String str1 = WeShopLoginView.getPhoneEdit(this.parent.view).getText().toString();
      String str2 = WeShopLoginView.getCodeEdit(this.parent.view).getText().toString();
      String str3 = AppConfig.getServerUrl(localBaseActivity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension + "?phone=" + URLEncoder.encode(str1) + "&code=" + URLEncoder.encode(str2) + AppConfig.getCommonParams(localBaseActivity);

      LoginResponse2 localLoginResponse2 = new LoginResponse2(HttpClient.request(localBaseActivity, str3, 0, true, false));
      if (localLoginResponse2.status.success) {
        // The global user is set on the worker thread before the success runnable runs on the
        // handler.
        MyApplication.loginUser = localLoginResponse2.user;
        WeShopLoginView.getHandler(this.parent.view).post(new LoginSuccessRunnable(this, localLoginResponse2));
      } else {
        WeShopLoginView.getHandler(this.parent.view).post(new LoginFailRunnable(this, localLoginResponse2));
      }
    } catch (Exception localException) {
      // A failed request or an unreadable answer is reported like the app's other load failures.
      localException.printStackTrace();
      WeShopLoginView.getHandler(this.parent.view).post(new ActionPostRunnable(null, WeShopLoginView.getActivity(this.parent.view), WeShopLoginView.getActivity(this.parent.view).getString(R.string.api_load_fail)));
    }
  }
}
