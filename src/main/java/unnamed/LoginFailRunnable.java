package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopLoginView;

/**
 * Shows the server's failure message and leaves the login screen open for a retry.
 */
final class LoginFailRunnable
  implements Runnable
{
  private LoginRunnable2 parent;
  private LoginResponse2 response;

  LoginFailRunnable(LoginRunnable2 paramLoginRunnable2, LoginResponse2 paramLoginResponse2)
  {
    this.parent = paramLoginRunnable2;
    this.response = paramLoginResponse2;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view), this.response.status.message, 0).show();
  }
}
