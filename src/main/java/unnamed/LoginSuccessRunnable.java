/*
 * Posted after a successful phone login; shows the status message as a short toast, then finishes
 * the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopLoginView;

final class LoginSuccessRunnable
  implements Runnable
{
  private PhoneLoginRunnable parent;
  private PhoneLoginResponse response;

  LoginSuccessRunnable(PhoneLoginRunnable loginRunnable, PhoneLoginResponse response)
  {
    this.parent = loginRunnable;
    this.response = response;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view), this.response.status.message, Toast.LENGTH_SHORT).show();
    // The toast is made before finish so the message still appears as the screen closes.
    WeShopLoginView.getActivity(this.parent.parent.view).finish();
  }
}
