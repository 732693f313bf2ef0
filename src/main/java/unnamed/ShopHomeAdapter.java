/*
 * Feeds the shop home list, where each row is a ShopHomeItem pairing a left and a right entry in
 * two cells. getView reuses a ShopHomeViewHolder from the recycled row and sizes each image box
 * and image to half the screen width less a margin. It loads the first image of each entry at a
 * slightly larger size, then sets title, price and a click listener for each cell. When the row
 * has no right entry, the right cell is made INVISIBLE, which keeps its layout space.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * 
 * @classFunction 商家首页适配器
 */
public final class ShopHomeAdapter extends BaseAdapter
{
  /**
   * Raw list of ShopHomeItem; setItems only swaps the reference and does not call
   * notifyDataSetChanged.
   */
  private ArrayList items = new ArrayList();
  
  /**
   * 当前Activity
   */
  BaseActivity activity;
  
  /**
   * ShopHomeView
   */
  private WeShopShopHomeView shopView;
  
  /**
   * 设置数据
   * @param rs
   */
  public final void setItems(final ArrayList rs)
  {
    this.items = rs;
  }
  
  /**
   * Layout布局管理器
   */
  private LayoutInflater inflater;
  
  /**
   * 构造函数
   * @param view 请看shopView
   * @param activity 请看activity
   * @param itemList 请看items
   */
  public ShopHomeAdapter(final WeShopShopHomeView view,final BaseActivity activity,
      final ArrayList itemList)
  {
    super();
    
    this.shopView=view;
    this.activity = activity;
    this.items = itemList;
    
    inflater = LayoutInflater.from(this.activity);
  }
  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(final int position)
  {
    return items.get(position);
  }

  @Override
  public final long getItemId(final int position)
  {
    return position;
  }

  
  @Override
  public final View getView(final int position, View convertView,
    final ViewGroup parent)
  {
    // 生成主页视图数据对象
    final PersonalCenterEntry centerEntryLeft = ((ShopHomeItem)items.get(position)).left;
    final PersonalCenterEntry centerEntryRight = ((ShopHomeItem)items.get(position)).right;
    ShopHomeViewHolder homeViewHolder = null;
    // 生成ViewHolder对象
    if (convertView == null)
    {
      // Views are looked up once per inflated row and cached in the tag, so later binds of a
      // recycled row skip findViewById.
      homeViewHolder = new ShopHomeViewHolder(shopView);
      // 载入主页列表单元格布局文件
      convertView = inflater.inflate(R.layout.weshop_shophome_item, null);
      homeViewHolder.leftRoot=(LinearLayout)convertView.findViewById(R.id.weshop_shophome_left_root);
      homeViewHolder.leftImage = (ImageView)convertView.findViewById(
        R.id.weshop_shophome_left_image);
      homeViewHolder.leftTitle = (TextView)convertView.findViewById(
        R.id.weshop_shophome_left_title);
      homeViewHolder.leftPrice = (TextView)convertView.findViewById(
        R.id.weshop_shophome_left_price);
      homeViewHolder.rightImageBox=(RelativeLayout)convertView.findViewById(R.id.weshop_shophome_right_imagebox);
      homeViewHolder.leftImageBox=(RelativeLayout)convertView.findViewById(R.id.weshop_shophome_left_imagebox);
      homeViewHolder.rightRoot=(LinearLayout)convertView.findViewById(R.id.weshop_shophome_right_root);
      homeViewHolder.rightImage = (ImageView)convertView.findViewById(
        R.id.weshop_shophome_right_image);
      homeViewHolder.rightTitle = (TextView)convertView.findViewById(
        R.id.weshop_shophome_right_title);
      homeViewHolder.rightPrice = (TextView)convertView.findViewById(
        R.id.weshop_shophome_right_price);
      
      convertView.setTag(homeViewHolder);
    }
    else
    {
      homeViewHolder = (ShopHomeViewHolder)convertView.getTag();
    }
    
    if (centerEntryLeft == null)
    {
      return null;
    }
    
    RelativeLayout.LayoutParams params=null;
    LinearLayout.LayoutParams params2=null;
    
    params = (RelativeLayout.LayoutParams)homeViewHolder.leftImage.getLayoutParams();
    params2=(LinearLayout.LayoutParams)homeViewHolder.leftImageBox.getLayoutParams();
    // Box and image get the same height, (screen width - dpToPx(30)) / 2; for example, width 1080
    // with dpToPx giving 90 yields 495.
    params.height = (int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 30F))/2);
    params2.height= (int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 30F))/2);
    homeViewHolder.leftImageBox.setLayoutParams(params2);
    homeViewHolder.leftImage.setLayoutParams(params);
    // The image is requested at (screen width - dpToPx(15)) / 2 for URL size, width and height,
    // e.g. (1080 - 45) / 2 = 517, a bit above the 495 box height; only the first URL in images is
    // used, so an entry needs at least one.
    this.activity.imageLoader.loadImage(activity,
      ApiClient.getImageUrl(activity, (String)centerEntryLeft.images.get(0),
        (int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 15F))/2)), homeViewHolder.leftImage,(int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 15F))/2)
        ,(int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 15F))/2),null,0);
    homeViewHolder.leftTitle.setText(centerEntryLeft.name);
    homeViewHolder.leftPrice.setText(centerEntryLeft.price.getText());
    // A new listener per bind ties the left cell to this row's left entry even when the row view
    // was recycled.
    homeViewHolder.leftRoot.setOnClickListener(new ShopHomeLeftClickListener(this,centerEntryLeft));
    
    // 没有右侧数据时隐藏第二格
    if (centerEntryRight == null)
    {
      // INVISIBLE rather than GONE keeps the right cell's space in the row.
      homeViewHolder.rightRoot.setVisibility(View.INVISIBLE);
    } else
    {
      // Set VISIBLE explicitly because a recycled row may have been hidden for an earlier item
      // without a right entry.
      homeViewHolder.rightRoot.setVisibility(View.VISIBLE);
      params = (RelativeLayout.LayoutParams)homeViewHolder.rightImage.getLayoutParams();
      params2=(LinearLayout.LayoutParams)homeViewHolder.rightImageBox.getLayoutParams();
      params.height = (int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 30F))/2);
      params2.height= (int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 30F))/2);
      homeViewHolder.rightImageBox.setLayoutParams(params2);
      homeViewHolder.rightImage.setLayoutParams(params);
      this.activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, (String)centerEntryRight.images.get(0)
          ,(int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 15F))/2)), homeViewHolder.rightImage,
          (int)((WeShopShopHomeView.getScreenWidth(shopView)-NetworkUtil.dpToPx(activity, 15F))/2),(int)((WeShopShopHomeView.getScreenWidth(shopView)
          -NetworkUtil.dpToPx(activity, 15F))/2),null,0);
      homeViewHolder.rightTitle.setText(centerEntryRight.name);
      homeViewHolder.rightPrice.setText(centerEntryRight.price.getText());
      homeViewHolder.rightRoot.setOnClickListener(new ShopHomeRightClickListener(this,centerEntryRight));
    }    
    return convertView;
  }
}
