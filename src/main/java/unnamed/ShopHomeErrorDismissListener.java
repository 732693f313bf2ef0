/*
 * Dialog button handler whose only effect is to dismiss the dialog that was clicked.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class ShopHomeErrorDismissListener
  implements DialogInterface.OnClickListener
{
  public ShopHomeErrorDismissListener(WeShopShopHomeView homeView)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
