/*
 * Opens the address edit form for the tapped row. It starts BaseActivity with the row's
 * ReceiverInfo and an ActionItem of type 200004, using request code 60234, with the progress
 * dialog shown around the launch.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 
 * @classFunction 编辑地址监听
 */
final class ReceiverAddressEditListener implements View.OnClickListener
{
  /**
   * 所属适配器
   */
  private ReceiverAddressAdapter owner;
  
  /**
   * 位置
   */
  private int position;

  /**
   * 构造函数
   * @param adapter 请看owner
   * @param position 请看position
   */
  ReceiverAddressEditListener(final ReceiverAddressAdapter adapter, final int position)
  {
    super();
    
    this.owner = adapter;
    this.position = position;
  }

  /**
   * 打开地址编辑界面
   */
  @Override
  public final void onClick(final View v)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
    
    // 生成Intent
    Intent intent = new Intent(this.owner.activity, BaseActivity.class);
    // The item is cast to Serializable to go into the intent, so ReceiverInfo must implement it or
    // the cast throws ClassCastException.
    intent.putExtra("ReceiverInfo",
        (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.owner.view).
        items.get(position));
    
    final ActionItem actionItem = new ActionItem();
    actionItem.actionType = 200004; // Action ID：编辑地址表单
    intent.putExtra("ActionItem", actionItem);
    this.owner.activity.startActivityForResult(intent, 60234);
    
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
  }
}
