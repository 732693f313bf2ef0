package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopLoginView;

/**
 * Shows the server message and closes the login activity after a successful login.
 */
final class LoginSuccessRunnable
  implements Runnable
{
  private LoginRunnable2 parent;
  private LoginResponse2 response;

  LoginSuccessRunnable(LoginRunnable2 paramLoginRunnable2, LoginResponse2 paramLoginResponse2)
  {
    this.parent = paramLoginRunnable2;
    this.response = paramLoginResponse2;
  }

  public final void run()
  {
    Toast.makeText(WeShopLoginView.getActivity(this.parent.parent.view), this.response.status.message, 0).show();
    // Finishing ends the login screen; the user has already been stored.
    WeShopLoginView.getActivity(this.parent.parent.view).finish();
  }
}
