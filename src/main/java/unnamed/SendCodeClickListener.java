package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopLoginView;

/**
 * Checks the phone field, then sends a verification code on a worker thread and starts a 60 s
 * resend countdown.
 */
public final class SendCodeClickListener
  implements View.OnClickListener
{
  final WeShopLoginView view;

  public SendCodeClickListener(WeShopLoginView view)
  {
    this.view = view;
  }

  public final void onClick(View v) {
    // An empty field and a length other than 11 show different toasts; only the length is checked,
    // not the digits.
    if (WeShopLoginView.getPhoneEdit(this.view).getText().length() == 0)
      Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.login_phone_empty, Toast.LENGTH_LONG).show();
    else if (WeShopLoginView.getPhoneEdit(this.view).getText().length() != 11)
      Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.login_phone_invalid, Toast.LENGTH_LONG).show();
    else {
      new Thread(new SendPhoneCodeRunnable(this)).start();
      // The countdown starts right away and does not wait for the send to succeed.
      // On the pool, so that the minute-long countdown does not hold up the app's other tasks.
      new CountdownTask(this.view).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[] { Integer.valueOf(60) });
    }
  }
}
