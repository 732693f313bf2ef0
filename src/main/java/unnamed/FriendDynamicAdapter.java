/*
 * Adapts a list of FriendDynamicItem objects for a list view, with two row layouts chosen by item
 * type. getItemViewType maps type 4 to view type 1 (the share layout) and every other type to 0. A
 * recycled row therefore always carries the holder class its branch expects in its tag. Both
 * layouts fill avatar, name, time and content through bind. Shares add the inner item's text and a
 * comment count; posts add a like count and a picture grid.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.LayoutImageView;
import cn.zhui.client3780845.component.RoundImageView;
import cn.zhui.client3780845.view.WeShopFriendDynamicView;

/**
 * The rows of the friends' feed: a post with its pictures and likes, or a share (type 4) with
 * the shared entry's text and its comment count.
 */
public final class FriendDynamicAdapter extends BaseAdapter {

	/**
	 * Raw list whose elements getView casts to FriendDynamicItem, so any other element fails only
	 * when its row is drawn.
	 */
	public ArrayList items;
	private final WeShopFriendDynamicView view;
	private final BaseActivity activity;
	/**
	 * Avatar edge in pixels, converted once from 40 dp; it sizes both the requested image URL and
	 * the loaded bitmap.
	 */
	private final int avatarSize;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
		avatarSize = NetworkUtil.dpToPx(activity, 40);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two values getItemViewType returns, so the list keeps separate recycle
		// pools for shares and posts.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return ((FriendDynamicItem) items.get(position)).type == 4 ? 1 : 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		FriendDynamicItem item = (FriendDynamicItem) items.get(position);
		if (getItemViewType(position) == 1) {
			FriendDynamicSimpleViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_share, parent, false);
				holder = new FriendDynamicSimpleViewHolder(view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.friend_dynamic_avatar);
				holder.nameText = (TextView) convertView.findViewById(R.id.friend_dynamic_name);
				holder.timeText = (TextView) convertView.findViewById(R.id.friend_dynamic_time);
				holder.contentText = (TextView) convertView.findViewById(R.id.friend_dynamic_content);
				holder.commentText = (TextView) convertView.findViewById(R.id.friend_dynamic_comment);
				holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.friend_dynamic_left);
				holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.friend_dynamic_right);
				holder.icon = (ImageView) convertView.findViewById(R.id.friend_dynamic_icon);
				holder.countText = (TextView) convertView.findViewById(R.id.friend_dynamic_count);
				convertView.setTag(holder);
			} else {
				// A recycled view of view type 1 was inflated in this branch, so its tag is a
				// FriendDynamicSimpleViewHolder.
				holder = (FriendDynamicSimpleViewHolder) convertView.getTag();
			}
			bind(item, holder.avatar, holder.nameText, holder.timeText, holder.contentText);
			// innerItem is only parsed for type 4, the same type that selects this branch.
			holder.commentText.setText(item.innerItem.content);
			// Each # in the resource text is replaced by the count; a count of 3 puts "3" wherever
			// # stands.
			holder.countText.setText(activity.getString(R.string.friend_dynamic_comments).replace("#", String.valueOf(item.count)));
		} else {
			FriendDynamicViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, parent, false);
				holder = new FriendDynamicViewHolder(view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.friend_dynamic_avatar);
				holder.nameText = (TextView) convertView.findViewById(R.id.friend_dynamic_name);
				holder.timeText = (TextView) convertView.findViewById(R.id.friend_dynamic_time);
				holder.contentText = (TextView) convertView.findViewById(R.id.friend_dynamic_content);
				holder.likeText = (TextView) convertView.findViewById(R.id.friend_dynamic_like);
				holder.leftLayout = (LinearLayout) convertView.findViewById(R.id.friend_dynamic_left);
				holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.friend_dynamic_right);
				holder.icon = (ImageView) convertView.findViewById(R.id.friend_dynamic_icon);
				holder.imagesLayout = (LayoutImageView) convertView.findViewById(R.id.friend_dynamic_images);
				convertView.setTag(holder);
			} else {
				holder = (FriendDynamicViewHolder) convertView.getTag();
			}
			bind(item, holder.avatar, holder.nameText, holder.timeText, holder.contentText);
			holder.likeText.setText(activity.getString(R.string.friend_dynamic_likes).replace("#", String.valueOf(item.count)));
			// Rows are recycled, so visibility is set on every bind; a post without pictures must
			// not keep a previous row's grid.
			holder.imagesLayout.setVisibility(item.images.isEmpty() ? View.GONE : View.VISIBLE);
			if (!item.images.isEmpty())
				holder.imagesLayout.setImageResource(activity, item.images);
		}
		return convertView;
	}

	/**
	 * Fills the fields common to both layouts. The avatar URL asks for a picture scaled to
	 * avatarSize square, and the activity's default image is passed as the fallback.
	 */
	private void bind(FriendDynamicItem item, RoundImageView avatar, TextView name, TextView time, TextView content) {
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, avatarSize, avatarSize), avatar, activity.defaultImage, avatarSize, avatarSize, null, 0);
		name.setText(item.name);
		time.setText(item.time);
		content.setText(item.content);
	}
}
