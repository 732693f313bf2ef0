package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.component.LayoutImageView;
import cn.zhui.client3780845.view.WeShopCommentListView;

/**
 * 商品详细页面 --> 评论列表 --> 条目ViewHolder
 */
public final class CommentItemHolder {

    /**
     * 头像View
     */
    ImageView avatarView;

    /**
     * 昵称View
     */
    TextView nameView;

    /**
     * 会员标志View
     */
    ImageView vipIcon;

    /**
     * 时间View
     */
    TextView timeView;

    /**
     * 内容View
     */
    TextView contentView;

    /**
     * 图片容器View
     */
    LinearLayout picContainer;

    /**
     * 图片View
     */
    LayoutImageView pictureLayout;

    /**
     * 图片数量View
     */
    TextView countView;

    /**
     * 图片标识View
     */
    ImageView picIcon;

    /**
     * 回复数量View
     */
    TextView replyView;

    /**
     * 构造函数
     * 
     * @param v 商品详细页面的评论列表的View
     */
    CommentItemHolder(WeShopCommentListView v) {}

}
