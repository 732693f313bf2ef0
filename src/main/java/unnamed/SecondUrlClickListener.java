package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.view.WeShopLoginView;

/**
 * Same as the first-source listener but uses secondSourceId.
 */
public final class SecondUrlClickListener
  implements View.OnClickListener
{
  private WeShopLoginView view;

  public SecondUrlClickListener(WeShopLoginView paramWeShopLoginView)
  {
    this.view = paramWeShopLoginView;
  }

  public final void onClick(View paramView)
  {
    // A null or empty id shows the same string resource as the first-source case.
    if ((MyApplication.secondSourceId == null) || (MyApplication.secondSourceId.equals("")))
    {
      Toast.makeText(WeShopLoginView.getActivity(this.view), WeShopLoginView.getActivity(this.view).getResources().getString(R.string.login_link_unset), Toast.LENGTH_SHORT).show();
    }
    else
    {
      ActionItem localActionItem = new ActionItem();
      // Uses the same action ids as the first-source listener; only the sourceId differs.
      localActionItem.actionId = 20;
      localActionItem.actionType = 10;
      localActionItem.sourceId = MyApplication.secondSourceId;
      ActionLauncher.startAction(WeShopLoginView.getActivity(this.view), localActionItem, null);
    }
  }
}
