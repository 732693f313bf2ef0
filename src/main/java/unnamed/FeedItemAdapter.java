/*
 * Binds a list of comment entries to rows of the detail page's comment list. getView reuses each
 * row's view holder through its tag, hides every field whose value is empty, and loads avatars at
 * a square size computed once in the constructor. Each bind attaches fresh listeners for the
 * delete text, the reply icon and the avatar, carrying the entry and its position. Those listeners
 * reach back into this adapter's page and items list, so the list is shared with them.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.component.LayoutImageView;
import cn.zhui.client3780845.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class FeedItemAdapter extends BaseAdapter
{
  final WeShopDetailPageView pageView;
  private LayoutInflater inflater;
  /**
   * Shared with the row listeners, which read entries by position and remove deleted entries from
   * it.
   */
  ArrayList items;
  /**
   * Avatar width and height in pixels, converted once from 40 dp and used both in the image URL
   * and as the loader's target size.
   */
  private int imageSize;

  public FeedItemAdapter(WeShopDetailPageView paramWeShopDetailPageView, ArrayList paramArrayList)
  {
    this.pageView = paramWeShopDetailPageView;
    this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.pageView));
    this.items = paramArrayList;
    this.imageSize = NetworkUtil.dpToPx(WeShopDetailPageView.getActivity(paramWeShopDetailPageView), 40.0F);
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    // The position doubles as the id, so an entry's id changes when an earlier entry is removed.
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    FeedItem localFeedItem = (FeedItem)this.items.get(paramInt);
    FeedItemViewHolder localFeedItemViewHolder;
    // A null entry returns the offered convertView unchanged, which is null when no recycled row
    // was given.
    if (localFeedItem != null)
    {
      if (paramView == null)
      {
        // First use of a row: inflate it and cache each child view in a holder stored as the tag,
        // so recycled rows skip findViewById.
        paramView = this.inflater.inflate(R.layout.weshop_item_comment_row, null);
        localFeedItemViewHolder = new FeedItemViewHolder(this);
        localFeedItemViewHolder.avatar = ((ImageView)paramView.findViewById(R.id.comment_avatar));
        localFeedItemViewHolder.nameText = ((TextView)paramView.findViewById(R.id.comment_name));
        localFeedItemViewHolder.verifiedIcon = ((ImageView)paramView.findViewById(R.id.comment_badge));
        localFeedItemViewHolder.timeText = ((TextView)paramView.findViewById(R.id.comment_time));
        localFeedItemViewHolder.contentText = ((TextView)paramView.findViewById(R.id.comment_content));
        localFeedItemViewHolder.replyIcon = ((ImageView)paramView.findViewById(R.id.comment_reply));
        // The replyText field holds the comment_delete view; its visibility follows the entry's
        // deletable flag below, and it gets the ItemActionClickListener.
        localFeedItemViewHolder.replyText = ((TextView)paramView.findViewById(R.id.comment_delete));
        localFeedItemViewHolder.imagesLayout = ((LayoutImageView)paramView.findViewById(R.id.comment_images));
        paramView.setTag(localFeedItemViewHolder);
      }
      else
      {
        localFeedItemViewHolder = (FeedItemViewHolder)paramView.getTag();
      }
      // Every branch sets visibility both ways, because a recycled row may still show the previous
      // entry's images, avatar, badge or text.
      if ((localFeedItem.images == null) || (localFeedItem.images.size() <= 0))
        localFeedItemViewHolder.imagesLayout.setVisibility(View.GONE);
      else {
        localFeedItemViewHolder.imagesLayout.setVisibility(View.VISIBLE);
        localFeedItemViewHolder.imagesLayout.setImageResource(WeShopDetailPageView.getActivity(this.pageView), localFeedItem.images);
      }
      // The text fields are expected to be non-null, since each is compared with equals; an empty
      // value hides its view.
      if (!localFeedItem.avatarUrl.equals("")) {
        localFeedItemViewHolder.avatar.setVisibility(View.VISIBLE);
        WeShopDetailPageView.getActivity(this.pageView).imageLoader.loadImage(WeShopDetailPageView.getActivity(this.pageView), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(this.pageView), localFeedItem.avatarUrl, this.imageSize, this.imageSize), localFeedItemViewHolder.avatar, WeShopDetailPageView.getActivity(this.pageView).defaultImage, this.imageSize, this.imageSize, null, 0);
      }
      else {
        localFeedItemViewHolder.avatar.setVisibility(View.GONE);
      }
      if (!localFeedItem.userName.equals("")) {
        localFeedItemViewHolder.nameText.setVisibility(View.VISIBLE);
        localFeedItemViewHolder.nameText.setText(localFeedItem.userName);
      } else {
        localFeedItemViewHolder.nameText.setVisibility(View.GONE);
      }
      // Badge type 0 hides the icon, 1 shows the VIP drawable, and any other value shows the
      // member drawable.
      if (localFeedItem.badgeType != 0) {
        localFeedItemViewHolder.verifiedIcon.setVisibility(View.VISIBLE);
        if (localFeedItem.badgeType == 1)
          localFeedItemViewHolder.verifiedIcon.setImageResource(R.drawable.weshop_badge_vip);
        else
          localFeedItemViewHolder.verifiedIcon.setImageResource(R.drawable.weshop_badge_member);
      }
      else {
        localFeedItemViewHolder.verifiedIcon.setVisibility(View.GONE);
      }
      if (!localFeedItem.time.equals("")) {
        localFeedItemViewHolder.timeText.setVisibility(View.VISIBLE);
        localFeedItemViewHolder.timeText.setText(localFeedItem.time);
      } else {
        localFeedItemViewHolder.timeText.setVisibility(View.GONE);
      }
      if (!localFeedItem.content.equals("")) {
        localFeedItemViewHolder.contentText.setVisibility(View.VISIBLE);
        localFeedItemViewHolder.contentText.setText(localFeedItem.content);
      } else {
        localFeedItemViewHolder.contentText.setVisibility(View.GONE);
      }
      if (localFeedItem.deletable)
        localFeedItemViewHolder.replyText.setVisibility(View.VISIBLE);
      else
        localFeedItemViewHolder.replyText.setVisibility(View.GONE);
      // Listeners are replaced on every bind, so a recycled row acts on its current entry and
      // position rather than the ones it showed last.
      localFeedItemViewHolder.replyText.setOnClickListener(new ItemActionClickListener(this, localFeedItem, paramInt));
      localFeedItemViewHolder.replyIcon.setOnClickListener(new FeedItemReplyClickListener(this, localFeedItem, paramInt));
      localFeedItemViewHolder.avatar.setOnClickListener(new UserProfileClickListener(this, localFeedItem));
    }
    return paramView;
  }
}
