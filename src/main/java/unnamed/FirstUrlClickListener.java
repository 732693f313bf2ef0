/*
 * Opens the page whose source id is held in MyApplication.firstSourceId, or shows a short 'link
 * unset' toast when that id is null or empty.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.WeShopLoginView;

public final class FirstUrlClickListener
  implements View.OnClickListener
{
  private WeShopLoginView view;

  public FirstUrlClickListener(WeShopLoginView paramWeShopLoginView)
  {
    this.view = paramWeShopLoginView;
  }

  public final void onClick(View paramView)
  {
    if ((MyApplication.firstSourceId == null) || (MyApplication.firstSourceId.equals("")))
    {
      Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.login_link_unset), Toast.LENGTH_SHORT).show();
    }
    else
    {
      // SecondUrlClickListener builds the same action id and type; only the source id differs
      // between the two.
      ActionItem localActionItem = new ActionItem();
      localActionItem.actionId = 20;
      localActionItem.actionType = 10;
      localActionItem.sourceId = MyApplication.firstSourceId;
      ActionLauncher.startAction(WeShopLoginView.getActivity(this.view), localActionItem, null);
    }
  }
}
