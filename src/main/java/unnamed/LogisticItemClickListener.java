/*
 * Marks the clicked logistic item as selected, redraws the list with the view's selected index,
 * and then starts a background fetch for that item.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener
  implements View.OnClickListener
{
  final WeShopLogisticView view;
  private List items;
  final ActionItem item;

  public LogisticItemClickListener(WeShopLogisticView paramWeShopLogisticView, List paramList, ActionItem paramActionItem)
  {
    this.view = paramWeShopLogisticView;
    this.items = paramList;
    this.item = paramActionItem;
  }

  public final void onClick(View paramView)
  {
    // Clearing every flag first leaves only the clicked item selected.
    for (int i = 0; i < this.items.size(); i++)
      ((ActionItem)this.items.get(i)).selected = false;
    this.item.selected = true;
    this.view.refresh(this.items, WeShopLogisticView.getSelectedIndex(this.view));

    new Thread(new LogisticFetchRunnable(this)).start();
  }
}
