/*
 * On tap, starts the action of the category's first content entry through ActionLauncher, using
 * the user info view's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopUserInfoView;

/**
 * 点击事件
 *
 */

public final class ShopCategoryClickListener implements android.view.View.OnClickListener {
  
  private ShopCategory category;
  
  private WeShopUserInfoView view;

  public ShopCategoryClickListener(final WeShopUserInfoView mView, 
      final ShopCategory mCategory)
  {
    super();
    this.view=mView;
    this.category = mCategory;
  }

  @Override
  public final void onClick(View v) {
    // Needs at least one entry; an empty list makes get(0) throw IndexOutOfBoundsException.
    ActionLauncher.startAction(WeShopUserInfoView.getActivity(this.view), 
        this.category.content.entries.get(0).action,null);
  }
}
