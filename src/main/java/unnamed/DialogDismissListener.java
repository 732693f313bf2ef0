/*
 * Dialog button listener that only dismisses its dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopAroundView;

public final class DialogDismissListener
  implements DialogInterface.OnClickListener
{
  public DialogDismissListener(WeShopAroundView aroundView)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
