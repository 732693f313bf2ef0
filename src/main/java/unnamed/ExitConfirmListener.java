/*
 * Positive-button listener of the quit dialog that HtmlModeTouchListener builds: it sets RESULT_OK
 * on the activity, releases the application, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3780845.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private HtmlModeTouchListener touchListener;

  ExitConfirmListener(HtmlModeTouchListener touchListener)
  {
    this.touchListener = touchListener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    this.touchListener.owner.host.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.release();
    // Exit comes last, after the result and release calls, because nothing after it runs.
    System.exit(0);
  }
}
