/*
 * Dialog button handler that does nothing on a click; the login view passed in is neither stored
 * nor used.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopLoginView;

public final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  public EmptyDialogClickListener(WeShopLoginView view)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
