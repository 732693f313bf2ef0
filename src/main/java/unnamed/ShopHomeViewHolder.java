package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.view.WeShopShopHomeView;

/**
 * 
 * @classFunction 商家首页列表项的视图缓存
 */
public final class ShopHomeViewHolder{
  /**
   * Both cells of one two-column row are cached together. They are filled once in getView from
   * findViewById, and the fields are package-private for that reason.
   */
  LinearLayout leftRoot; // 左布局
  LinearLayout rightRoot; // 右布局
  RelativeLayout leftImageBox; // 左图片布局
  RelativeLayout rightImageBox; // 右图片布局
  ImageView leftImage; // 左图片
  ImageView rightImage; // 右图片
  TextView leftTitle; // 左标题
  TextView rightTitle; // 右标题
  TextView leftPrice; // 左价格
  TextView rightPrice; // 右价格
  
  /**
   * 构造函数
   * @param shopView 所属首页视图
   */
  ShopHomeViewHolder(final WeShopShopHomeView shopView)
  {
  }
}
