/*
 * Returns the tapped address to the screen that opened the address list. The row's ReceiverInfo
 * goes into the result intent under "ReceiverInfo" with result code 10002, and the activity
 * finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

/**
 * 
 * @classFunction 选择地址监听
 */
final class ReceiverAddressSelectListener implements View.OnClickListener
{
  private ReceiverAddressAdapter owner;

  private int position;

  /**
   * 构造函数
   * @param adapter 请看owner
   * @param position 请看position
   */
  ReceiverAddressSelectListener(final ReceiverAddressAdapter adapter,
      final int position)
  {
    super();
    this.owner = adapter;
    this.position = position;
  }

  /**
   * 封装了点击事件监听
   */
  @Override
  public final void onClick(View v)
  {
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
    Intent intent = new Intent();
    intent.putExtra("ReceiverInfo",
        (Serializable)WeShopReceiverAddressMgtView.getAddressList(this.owner.view).
        items.get(position));
    // The result is set before finish so the caller receives code 10002 together with the address.
    this.owner.activity.setResult(10002, intent);
    
    this.owner.activity.finish();
    WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
  }

}
