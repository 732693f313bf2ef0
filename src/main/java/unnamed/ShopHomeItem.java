package unnamed;

import cn.zhui.client3780845.view.WeShopShopHomeView;

/**
 * 
 * @classFunction 封装首页项
 */
public final class ShopHomeItem
{
  /**
   * 构造函数
   * @param view 所属首页视图
   */
  public ShopHomeItem(final WeShopShopHomeView view)
  {
  }

  /**
   * 左侧数据
   */
  public PersonalCenterEntry left;
  
  /**
   * 右侧数据
   */
  public PersonalCenterEntry right;
}
