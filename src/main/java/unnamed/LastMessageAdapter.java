/*
 * Adapter for the last-message list. Each LastMessage with a non-zero id fills a row from
 * item_message_last with an avatar, title, unread badge, content and a reformatted time, and
 * tapping the row starts LastMessageClickListener. It extends BaseCommentAdapter and supplies rows
 * through getItemView. Its list is the same object that LastListUpdateTask appends to.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class LastMessageAdapter extends BaseCommentAdapter {

	private WeShopMessageLastListView listView;

	BaseActivity activity;

	private LayoutInflater inflater;

	private List messages;

	public LastMessageAdapter(WeShopMessageLastListView listView,
			BaseActivity activity, CommentCallback type, List messages) {
		super(activity, type, messages);

		this.listView = listView;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.messages = messages;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return messages.size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		return messages.get(position);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		LastMessage message = (LastMessage) messages.get(position);
		// A message with id 0 is not bound, and the convertView passed in, possibly null, is
		// returned.
		if (message.id != 0) {
			LastMessageViewHolder holder;

			// A view without a tag is not reused, so a new row is inflated and tagged.
			if (convertView == null || convertView.getTag() == null) {
				view = inflater.inflate(cn.zhui.client3780845.R.layout.item_message_last, null);

				holder = new LastMessageViewHolder(listView);

				holder.avatar = (ImageView) view
						.findViewById(cn.zhui.client3780845.R.id.img_portrait);
				holder.titleText = (TextView) view
						.findViewById(cn.zhui.client3780845.R.id.message_list_title_text);
				holder.unreadBadge =  (TextView) view
						.findViewById(cn.zhui.client3780845.R.id.message_list_count);
				holder.timeText = (TextView) view
						.findViewById(cn.zhui.client3780845.R.id.message_list_content_right);
				holder.contentText = (TextView) view
						.findViewById(cn.zhui.client3780845.R.id.message_list_content_left);
				view.setTag(holder);
			} else {
				holder = (LastMessageViewHolder) view.getTag();
			}

			holder.titleText.setText(message.title);

			// Zero hides the badge with INVISIBLE, which keeps its space in the layout. Counts
			// above 99 are capped: 150 shows 99+, 42 shows 42.
			if (message.unreadCount == 0) {
				holder.unreadBadge.setVisibility(View.INVISIBLE);
			} else {
				holder.unreadBadge.setVisibility(View.VISIBLE);
				if (message.unreadCount > 99) {
					holder.unreadBadge.setText("99+");
				} else {
					holder.unreadBadge.setText(message.unreadCount + "");
				}
			}
			// timeText receives the message content, and contentText receives the formatted time
			// below.
			holder.timeText.setText(message.content);
			try {

				// The time is parsed with the view's input format and rewritten in its output
				// format. If it is null, empty or fails to parse, contentText is left as it was.
				if (message.time != null && !message.time.equals("")) {
					holder.contentText
							.setText(WeShopMessageLastListView.getOutputDateFormat(listView).format(
									WeShopMessageLastListView.getInputDateFormat(listView).parse(
											message.time)));
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Passes 0 for the URL size, the placeholder and the loader dimensions.
			activity.imageLoader
					.loadImage(activity, ApiClient.getImageUrl(activity,
							message.avatarUrl, 0, 0), holder.avatar, 0, 0,
							null, 0);

			// Set on every bind so that a recycled row opens the message it now shows.
			view.setOnClickListener(new LastMessageClickListener(this, message));
		}

		return view;
	}
}
