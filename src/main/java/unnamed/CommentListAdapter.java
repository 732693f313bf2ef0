/*
 * Binds a list of FeedItem comments to rows of the comment list screen and wires each row's
 * controls to click listeners. Rows are recycled through a CommentItemHolder stored as the view's
 * tag. Each bind sets the visibility of every row widget again, so a recycled row keeps nothing
 * from the comment it showed before. The listeners reach the list view and activity through this
 * adapter's package-private fields. The list held here is the same object the list view fills and
 * trims, so whoever changes it must then call notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.LayoutImageView;
import cn.zhui.client3780845.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseCommentAdapter {
    final WeShopCommentListView view;
    BaseActivity activity;
	private LayoutInflater inflater;
    /**
     * Rows are bound by position from this list. ReplyClickListener also reads it by position when
     * the reply control is tapped.
     */
    ArrayList comments;
    /**
     * Avatar edge in pixels, converted once from 40 dp. It is used both as the size requested in
     * the image URL and as the size of the loaded image.
     */
    private int avatarSize;

    public CommentListAdapter(WeShopCommentListView commentListView,
			BaseActivity activity, CommentCallback callback, ArrayList commentList) {
		super(activity, callback, commentList);
		this.view = commentListView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.comments = commentList;
        this.avatarSize = NetworkUtil.dpToPx(activity, 40.0F);
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int index) {
        return this.comments.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The id is just the position, so ids shift when a comment is removed.
        return index;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        FeedItem comment = (FeedItem) this.comments.get(position);

        // A null comment, or one with a null avatar URL, is not bound, and convertView is returned
        // as given.
        if (comment != null && comment.avatarUrl != null) {
            CommentItemHolder holder;

            // A recycled view without a tag is replaced by a fresh inflation. The holder is built
            // once per inflated view and kept as its tag.
            if (convertView == null || convertView.getTag() == null) {
                convertView = this.inflater.inflate(R.layout.weshop_comment_item, null);
                holder = new CommentItemHolder(view);
                holder.avatarView = (ImageView) convertView.findViewById(R.id.comment_item_avatar);
                holder.nameView = (TextView) convertView.findViewById(R.id.comment_item_username);
                holder.vipIcon = (ImageView) convertView.findViewById(R.id.comment_item_vip_flag);
                holder.timeView = (TextView) convertView.findViewById(R.id.comment_item_time);
                holder.contentView = (TextView) convertView.findViewById(R.id.comment_item_content);
                holder.picIcon = (ImageView) convertView.findViewById(R.id.weshop_item_pic_icon);
                holder.countView = (TextView) convertView.findViewById(R.id.weshop_reply_img);
                holder.pictureLayout = (LayoutImageView) convertView.findViewById(R.id.gallery);
                holder.replyView = (TextView) convertView.findViewById(R.id.weshop_reply_txt);
                holder.picContainer = (LinearLayout) convertView.findViewById(R.id.weshop_item_pic_container);
                convertView.setTag(holder);
            } else {
				holder = (CommentItemHolder) convertView.getTag();
            }

            // Action type 222 shows the approval area with its reply count and hides the reply
            // icon. Any other type shows the icon and hides the area.
            if (WeShopCommentListView.getRequestInfo(view).actionType == 222) {
                holder.picContainer.setVisibility(View.VISIBLE);

                holder.picIcon.setVisibility(View.GONE);
                // Example: with replyCount 3 the text is the weshop_comment_reply string, a space,
                // then 3. ApproveSuccessTask raises the count and redraws the rows to update it.
                String weshopReply = this.activity.getResources().getString(R.string.weshop_comment_reply) + " " + comment.replyCount;
                holder.replyView.setText(weshopReply);

            } else {
                holder.picIcon.setVisibility(View.VISIBLE);
                holder.picContainer.setVisibility(View.GONE);
            }

            if (comment.images != null && comment.images.size() > 0) {
                holder.pictureLayout.setVisibility(View.VISIBLE);
                holder.pictureLayout.setImageResource(this.activity, comment.images);
            } else {
                holder.pictureLayout.setVisibility(View.GONE);
            }
            // An empty string hides the widget. These equals calls need avatarUrl, userName, time
            // and content to be non-null, and only avatarUrl is checked above.
            if (!comment.avatarUrl.equals("")) {
                holder.avatarView.setVisibility(View.VISIBLE);
                // image display
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatarView,
                        this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);

            } else {
                holder.avatarView.setVisibility(View.GONE);
            }

            if (!comment.userName.equals("")) {
                holder.nameView.setVisibility(View.VISIBLE);
                holder.nameView.setText(comment.userName);
            } else {
                holder.nameView.setVisibility(View.GONE);
            }

            // Badge 1 picks the vip1 flag; any other non-zero value picks the vip2 flag.
            if (comment.badgeType != 0) {
                holder.vipIcon.setVisibility(View.VISIBLE);
                if (comment.badgeType == 1) {
                    holder.vipIcon.setImageResource(R.drawable.vip1_flag);
                } else {
                    holder.vipIcon.setImageResource(R.drawable.vip2_flag);
                }
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }

            if (!comment.time.equals("")) {
                holder.timeView.setVisibility(View.VISIBLE);
                holder.timeView.setText(comment.time);
            } else {
                holder.timeView.setVisibility(View.GONE);
            }

            if (!comment.content.equals("")) {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(comment.content);
            } else {
                holder.contentView.setVisibility(View.GONE);
            }

            // 使其可点
            if (comment.deletable) {
                holder.countView.setVisibility(View.VISIBLE);
                // The delete control appears only for deletable comments. Its listener keeps the
                // position, which the fade-out later uses to find the row on screen.
                holder.countView.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
            } else {
                holder.countView.setVisibility(View.GONE);
            }

            // Listeners are created again on every bind, so a recycled row's controls act on the
            // comment and position it shows now.
            holder.picIcon.setOnClickListener(new ReplyClickListener(this, comment, position));
            holder.picContainer.setOnClickListener(new ApproveClickListener(this, comment, holder));
            holder.avatarView.setOnClickListener(new CommentAuthorClickListener(this, comment));

        }

        return convertView;
    }
}
