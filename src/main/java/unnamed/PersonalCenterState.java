/*
 * List adapter for the personal homepage that pairs entries two per row: row n shows entries 2n
 * and 2n+1, so the row count rounds up and an odd last entry leaves the right cell hidden. The
 * header is a separate view. createHeader builds it and stores its holder as the tag, and
 * bindHeader reads that tag, so bindHeader needs a view that createHeader returned. Cell pictures
 * are requested square at half the screen width.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.LayoutImageView;
import cn.zhui.client3780845.component.RoundImageView;
import cn.zhui.client3780845.view.WeShopPersonalCenterView;

/**
 * The personal homepage's rows: its header and the member's cells, two to a row; the left
 * cell opens through the item listener, the right one through the entry listener.
 */
public class PersonalCenterState extends BaseAdapter {

	public Context context;
	public WeShopPersonalCenterView view;
	private final BaseActivity activity;
	private List<PersonalCenterEntry> entries = new ArrayList<PersonalCenterEntry>();

	public PersonalCenterState(BaseActivity activity, WeShopPersonalCenterView view) {
		this.context = activity;
		this.activity = activity;
		this.view = view;
	}

	/**
	 * Keeps the given list by reference, then asks the list to redraw.
	 */
	public void setEntries(List<PersonalCenterEntry> entries) {
		this.entries = entries;
		notifyDataSetChanged();
	}

	public View createHeader() {
		View header = View.inflate(context, R.layout.weshop_personal_header, null);
		PersonalCenterHeaderHolder holder = new PersonalCenterHeaderHolder(view);
		holder.avatarView = (RoundImageView) header.findViewById(R.id.pc_avatar);
		holder.nameView = (TextView) header.findViewById(R.id.pc_name);
		holder.levelView = (TextView) header.findViewById(R.id.pc_level);
		holder.phoneView = (TextView) header.findViewById(R.id.pc_phone);
		holder.addressView = (TextView) header.findViewById(R.id.pc_address);
		holder.infoLayout = (LinearLayout) header.findViewById(R.id.pc_info);
		holder.bannerView = (LayoutImageView) header.findViewById(R.id.pc_banner);
		header.setTag(holder);
		return header;
	}

	public void bindHeader(View header, HomePageResult.MemberInfo member) {
		PersonalCenterHeaderHolder holder = (PersonalCenterHeaderHolder) header.getTag();
		// The avatar is requested square at 70 dp in pixels, and that size is used for both the
		// URL and the loaded image.
		int size = NetworkUtil.dpToPx(context, 70);
		activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, member.account.avatar, size), holder.avatarView, activity.defaultImage, size, size, null, 0);
		// An empty banner string gives an empty list rather than a list holding an empty URL.
		holder.bannerView.setImageResource(activity, member.account.banner.length() == 0 ? new ArrayList<String>() : java.util.Collections.singletonList(member.account.banner));
		holder.nameView.setText(member.account.name);
		holder.levelView.setText(member.account.level);
		holder.phoneView.setText(member.account.phone);
		holder.addressView.setText(member.account.address);
		((TextView) holder.infoLayout.findViewById(R.id.pc_data)).setText(member.data);
	}

	public int getCount() {
		// Rounds up, so 5 entries give (5 + 1) / 2 = 3 rows and 4 give 2.
		return (entries.size() + 1) / 2;
	}

	public Object getItem(int position) {
		// Only the row's left entry is returned. The right one is reached through getView.
		return entries.get(position * 2);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View row, ViewGroup parent) {
		PersonalCenterViewHolder holder;
		// A new row inflates its layout and looks up its views once. A recycled row reuses the
		// holder kept in its tag.
		if (row == null) {
			row = View.inflate(context, R.layout.weshop_personal_row, null);
			holder = new PersonalCenterViewHolder(view);
			holder.leftLayout = (LinearLayout) row.findViewById(R.id.pc_left);
			holder.rightLayout = (LinearLayout) row.findViewById(R.id.pc_right);
			holder.leftIcon = (ImageView) row.findViewById(R.id.pc_left_icon);
			holder.rightIcon = (ImageView) row.findViewById(R.id.pc_right_icon);
			holder.titleView = (TextView) row.findViewById(R.id.pc_left_title);
			holder.subtitleView = (TextView) row.findViewById(R.id.pc_right_title);
			row.setTag(holder);
		} else {
			holder = (PersonalCenterViewHolder) row.getTag();
		}
		PersonalCenterEntry left = entries.get(position * 2);
		bindCell(left, holder.leftIcon, holder.titleView);
		// The listener is set on every bind, so a recycled row opens its current entry and not the
		// one it showed before.
		holder.leftLayout.setOnClickListener(new PersonalCenterItemClickListener(this, left));
		// The right cell exists only when index 2n+1 is within the list. For example, with 5
		// entries row 2 has only entry 4.
		if (position * 2 + 1 < entries.size()) {
			PersonalCenterEntry right = entries.get(position * 2 + 1);
			holder.rightLayout.setVisibility(View.VISIBLE);
			bindCell(right, holder.rightIcon, holder.subtitleView);
			holder.rightLayout.setOnClickListener(new PersonalCenterEntryClickListener(this, right));
		} else {
			// INVISIBLE still takes up the cell's space, unlike GONE. The right cell's old
			// listener stays attached, but an invisible view gets no taps.
			holder.rightLayout.setVisibility(View.INVISIBLE);
		}
		return row;
	}

	/**
	 * Fills one cell with the entry's name and its first image. images is never empty, because
	 * PersonalCenterEntry adds an empty string when there are none.
	 */
	private void bindCell(PersonalCenterEntry entry, ImageView icon, TextView title) {
		title.setText(entry.name);
		int size = activity.screenWidth / 2;
		activity.imageLoader.loadImage(context, ApiClient.getImageUrl(context, entry.images.get(0), size), icon, activity.defaultImage, size, size, null, 0);
	}
}
