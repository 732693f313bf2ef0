/*
 * Hides the soft keyboard from the code field's window, then starts the phone login on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopLoginView;

public final class PhoneLoginClickListener
  implements View.OnClickListener
{
  final WeShopLoginView view;

  public PhoneLoginClickListener(WeShopLoginView view)
  {
    this.view = view;
  }

  public final void onClick(View v) {
    WeShopLoginView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeEdit(this.view).getWindowToken(), 0);
    new Thread(new PhoneLoginRunnable(this)).start();
  }
}
