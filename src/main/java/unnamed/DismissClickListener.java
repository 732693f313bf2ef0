/*
 * Dialog button listener that only dismisses the dialog; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	public DismissClickListener( WeShopDetailPageView view )
	{
	}

	public final void onClick( DialogInterface dialog, int which )
	{
		dialog.dismiss();
	}
}
