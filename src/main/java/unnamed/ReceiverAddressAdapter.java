/*
 * Lists the receiver addresses held by WeShopReceiverAddressMgtView, reading
 * getAddressList(view).items on every call instead of keeping its own list. Each row shows name,
 * phone, post code, address and a default marker. Each bind attaches new listeners: tapping the
 * name returns that address to the caller, and tapping the phone opens the edit form.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopReceiverAddressMgtView;

/**
 * 收货地址列表适配器
 *
 */

public final class ReceiverAddressAdapter extends BaseAdapter
{ 
  /**
   * Address management view; the count, the items and the progress dialog used by the row
   * listeners come from it.
   */
  final WeShopReceiverAddressMgtView view;
  /**
   * Layout布局管理器
   */
  private LayoutInflater inflater;
  
  /**
   * Activity
   */
  BaseActivity activity;

  /**
   * 构造函数
   * @param view
   * @param baseactivity
   */
  public ReceiverAddressAdapter(final WeShopReceiverAddressMgtView view,
      final BaseActivity baseactivity)
  {
    super();
    
    this.view = view;
    this.activity = baseactivity;
    inflater = LayoutInflater.from(this.activity);
  }
  @Override
  public final int getCount()
  {
    return WeShopReceiverAddressMgtView.getAddressList(this.view).items.size();
  }

  @Override
  public final Object getItem(final int position)
  {
    return WeShopReceiverAddressMgtView.getAddressList(this.view).items.get(position);
  }

  @Override
  public final long getItemId(final int position)
  {
    return position;
  }

  @Override
  public final View getView(final int position, View convertView, final ViewGroup parent) {
    ReceiverAddressViewHolder viewHolder = null;
    // A row is inflated only when nothing is recycled; a recycled row is expected to carry the
    // ReceiverAddressViewHolder set here as its tag.
    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.receiver_address_row, null);
      viewHolder = new ReceiverAddressViewHolder(this.view);
      viewHolder.nameView = (TextView)convertView.findViewById(R.id.receiver_address_name);
      viewHolder.phoneView = (TextView)convertView.findViewById(R.id.receiver_address_phone);
      viewHolder.zipView = (TextView)convertView.findViewById(R.id.receiver_address_zip);
      viewHolder.addressView = (TextView)convertView.findViewById(R.id.receiver_address_detail);
      viewHolder.defaultTag = (TextView)convertView.findViewById(R.id.receiver_address_default);
      convertView.setTag(viewHolder);
    }
    else
    {
      viewHolder = (ReceiverAddressViewHolder)convertView.getTag();
    }
    final ReceiverInfo receiver = (ReceiverInfo)
        WeShopReceiverAddressMgtView.getAddressList(this.view).items.get(position);
    
    // The marker is set both ways because a recycled row may still show it from an earlier
    // address.
    if (receiver.isDefault == true)
    {
      viewHolder.defaultTag.setVisibility(View.VISIBLE);
    }
    else
    {
      viewHolder.defaultTag.setVisibility(View.GONE);
    }
    // The name and phone views are also the click targets.
    viewHolder.nameView.setText(receiver.receiverName);
    viewHolder.phoneView.setText(receiver.mobileNumber);
    viewHolder.zipView.setText(receiver.postCode);
    viewHolder.addressView.setText(receiver.address);
    // Listeners are rebuilt on each bind so a recycled row acts on its new position, not the one
    // it was first made for.
    viewHolder.nameView.setOnClickListener(new ReceiverAddressSelectListener(this,position));
    viewHolder.phoneView.setOnClickListener(new ReceiverAddressEditListener(this,position));
    return convertView;
  }
}
