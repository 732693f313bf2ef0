/*
 * Adapter for the chat-history list. Each message with a non-zero id becomes a bubble built from
 * the right or left layout, depending on its self flag. A message with id 0 is a placeholder that
 * renders a loading footer while the history view reports more to load. The messages list is
 * shared with the history view, and HistoryUpdateTask reassigns it and calls notifyDataSetChanged
 * when pages arrive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class HistoryMessageAdapter extends BaseAdapter {

	/**
	 * Package-visible so the click listeners created in getView can reach the history view.
	 */
	final WeShopMessageHistroyListView historyView;

	BaseActivity activity;

	/**
	 * Raw list of HistoryMessage objects; HistoryUpdateTask assigns this field directly on later
	 * pages.
	 */
	ArrayList messages;

	private int TYPE_SELF = 0;

	private int TYPE_OTHER = 1;

	private LayoutInflater inflater;

	private int avatarSize;

	public HistoryMessageAdapter(
			WeShopMessageHistroyListView historyView,
			BaseActivity activity, ArrayList messages) {
		super();
		this.historyView = historyView;

		this.activity = activity;
		this.messages = messages;

		inflater = LayoutInflater.from(activity);
		// Avatar edge of 48 dp converted to pixels, used both for the image URL and the loader
		// size.
		avatarSize = NetworkUtil.dpToPx(activity, 48);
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

	/**
	 * Two view types keep recycled rows from mixing the self and other layouts; the id-0
	 * placeholder takes the type of its own self flag.
	 */
	@Override
	public final int getItemViewType(int position) {
		HistoryMessage historyMessage = (HistoryMessage) messages.get(position);
		return historyMessage.self ? TYPE_SELF : TYPE_OTHER;
	}

	@Override
	public final int getViewTypeCount() {

		return 2;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final HistoryMessage historyMessage;

		historyMessage = (HistoryMessage) this.messages.get(position);

		// Id 0 marks the placeholder that HistoryUpdateTask puts at the top while more pages
		// remain.
		if (historyMessage.id != 0) {
			View view;

			HistoryViewHolder holder;

			// Footer rows carry no tag, so a recycled footer is never reused as a bubble; a new
			// bubble is inflated instead.
			if (convertView == null || convertView.getTag() == null) {
				holder = new HistoryViewHolder(historyView);

				if (historyMessage.self) {
					view = View.inflate(activity,
							cn.zhui.client3780845.R.layout.item_message_history_right,
							null);
				} else {
					view = View.inflate(activity,
							cn.zhui.client3780845.R.layout.item_message_history_left,
							null);
				}

				holder.nameText = (TextView) view
						.findViewById(cn.zhui.client3780845.R.id.message_date);
				holder.picture = (ImageView) view
						.findViewById(cn.zhui.client3780845.R.id.message_avatar);
				view.findViewById(cn.zhui.client3780845.R.id.message_list_codes);
				holder.contentText = (TextView) view
						.findViewById(cn.zhui.client3780845.R.id.message_content);
				view.findViewById(cn.zhui.client3780845.R.id.message_image_layout);
				holder.attachmentButton = (ImageView) view
						.findViewById(cn.zhui.client3780845.R.id.message_image);

				// 4、调用convertView的setTag添加标签（也就是控件集合）。
				view.setTag(holder);
			} else {
				// 3、对当前已有的convertView复用，并取出标签。
				view = convertView;
				holder = (HistoryViewHolder) view.getTag();
			}
			// 图片
			activity.imageLoader.loadImage(
					activity,
					ApiClient.getImageUrl(activity,
							historyMessage.pictureUrl, avatarSize,
							avatarSize), holder.picture,
					activity.defaultImage,
					avatarSize, avatarSize, null, 0);
			// Listeners are replaced on every bind so that a recycled row acts on the message it
			// now shows.
			holder.picture.setOnClickListener(new HistoryImageClickListener(
					this, historyMessage));
			if (historyMessage.content != null
					&& !historyMessage.content.equals("")) {
				holder.contentText.setVisibility(View.VISIBLE);
				// Text bubbles are capped at half the screen width, for example 540 px on a 1080
				// px screen.
				holder.contentText
						.setMaxWidth(this.activity.screenWidth * 1 / 2);
				holder.contentText.setText(historyMessage.content);
			} else {
				holder.contentText.setVisibility(View.GONE);
			}
			// 时间
			if (historyMessage.time.equals("")) {
				// An empty time is set by HistoryUpdateTask for messages under 20 minutes old, so
				// the time header is hidden. time must not be null, or equals throws.
				holder.nameText.setVisibility(View.GONE);
			} else {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(historyMessage.time);
			}
			// 附件
			if (historyMessage.attachmentId == 0) {
				// An attachment id of 0 means the message has no attachment.
				holder.attachmentButton.setVisibility(View.GONE);
			} else {
				holder.attachmentButton.setVisibility(View.VISIBLE);
				holder.attachmentButton
						.setOnClickListener(new AttachmentPreviewClickListener(
								this, historyMessage));
			}
			return view;
		} else if (!WeShopMessageHistroyListView.isAllLoaded(historyView)) {
			// Inflated fresh with no tag, which is how the bubble branch tells a footer apart when
			// rows are recycled.
			convertView = inflater
					.inflate(cn.zhui.client3780845.R.layout.list_footer, null);
			// 等待载入图标
			convertView.findViewById(cn.zhui.client3780845.R.id.circularProgressBar).setVisibility(View.VISIBLE);
			convertView.findViewById(cn.zhui.client3780845.R.id.footer_hint).setVisibility(
					View.GONE);
			convertView.findViewById(cn.zhui.client3780845.R.id.footer_down).setVisibility(
					View.GONE);
			convertView.findViewById(cn.zhui.client3780845.R.id.orderTransition).setVisibility(
					View.GONE);
			convertView.findViewById(cn.zhui.client3780845.R.id.myOrderListView).setVisibility(
					View.GONE);
			convertView.findViewById(cn.zhui.client3780845.R.id.myOrdermessage).setVisibility(
					View.GONE);
			// 载入错误
			convertView.findViewById(cn.zhui.client3780845.R.id.footer_error)
					.setVisibility(View.GONE);

			// Tapping the footer starts another page load through RetryLoadClickListener.
			convertView.setOnClickListener(new RetryLoadClickListener(this));
		}
		return convertView;
	}

}
