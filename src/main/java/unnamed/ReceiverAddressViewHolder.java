package unnamed;

import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopReceiverAddressMgtView;

/**
 * 
 * @classFunction ReceiverAddress的视图控制器
 */
public final class ReceiverAddressViewHolder
{
  /**
   * 名字显示控件
   */
  TextView nameView;

  /**
   *  电话显示控件
   */
  TextView phoneView;
  
  /**
   * 地址显示控件
   */
  TextView addressView;
  
  /**
   * 地址邮编
   */
  TextView zipView;
  
  /**
   * 默认地址显示控件
   */
  TextView defaultTag;
  
  /**
   * 构造函数
   * @param view
   */
  ReceiverAddressViewHolder(final WeShopReceiverAddressMgtView view)
  {
  }
}
