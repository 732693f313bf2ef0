/*
 * Posted after a refused phone login; shows the response's status message in a short toast on the
 * login view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopLoginView;

final class LoginFailRunnable
  implements Runnable
{
  private PhoneLoginRunnable parent;
  private PhoneLoginResponse response;

  LoginFailRunnable(PhoneLoginRunnable loginRunnable, PhoneLoginResponse response)
  {
    this.parent = loginRunnable;
    this.response = response;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view), this.response.status.message, Toast.LENGTH_SHORT).show();
  }
}
