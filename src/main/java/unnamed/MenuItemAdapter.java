/*
 * List adapter for a BaseMenuBar's menu: each row shows an icon and title for an ActionItem and
 * gets a click listener chosen by its actionType. Types 100, 101, 102 and 105 give fixed home,
 * switch, detail and settings rows; any other type picks a drawable from its zid, actionId and
 * title, or else downloads its iconUrl. Rows are recycled through an ItemViewHolder kept as the
 * view's tag, and the click listeners it creates read its menuBar and activity fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
	/**
	 * Untyped list of ActionItem elements; getView casts each one.
	 */
	private ArrayList items;
	private LayoutInflater inflater;

	final BaseMenuBar menuBar;
	Activity activity;
	String title;
	
	public MenuItemAdapter (BaseMenuBar paramBaseMenuBar, Activity paramActivity, ArrayList paramArrayList, String paramString)
	{
		menuBar = paramBaseMenuBar; 
		activity = paramActivity;
		items = paramArrayList;
		title = paramString;
		inflater = ((LayoutInflater)paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int paramInt) {
		return items.get(paramInt);
	}

	@Override
	public final long getItemId(int paramInt) {
		// Row ids are simply the positions.
		return paramInt;
	}

	@Override
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		final ActionItem localInfo = (ActionItem)items.get(paramInt);
		View rowView;
		
		// A null element returns the recycled view as it is, which may itself be null.
		if (localInfo == null){
			return paramView;
		}
		
		ItemViewHolder itemViewHolder;
		// A recycled view is reused only if its tag is an ItemViewHolder; otherwise a fresh
		// menu_item row is inflated without a parent.
		if ((paramView == null) || (paramView.getTag() == null) || (! (paramView.getTag() instanceof ItemViewHolder)))
		{
			itemViewHolder = new ItemViewHolder(this);
			rowView = inflater.inflate(R.layout.menu_item, null);
			itemViewHolder.icon = ((ImageView)rowView.findViewById(R.id.menuItem_icon));
			itemViewHolder.title = ((TextView)rowView.findViewById(R.id.menuItem_title));
			rowView.setTag(itemViewHolder);
		}
		else
		{
			rowView = paramView;
			itemViewHolder = (ItemViewHolder) paramView.getTag();
		}
		
		// Each bind sets a new click listener, so a recycled row never keeps the previous item's
		// action.
		switch(localInfo.actionType)
		{
			case 100:
			{
				itemViewHolder.icon.setBackgroundResource(R.drawable.menu_home);
				itemViewHolder.title.setText(menuBar.getResources().getString(R.string.menu_navigate));
				rowView.setOnClickListener(new GoHomeClickListener(this));
				break;				
			}
			case 101:
			{
				itemViewHolder.icon.setBackgroundResource(R.drawable.menu_change);
				itemViewHolder.title.setText(menuBar.getResources().getString(R.string.menu_switch));
				rowView.setOnClickListener(new OpenGroupClickListener(this));
				break;
			}
			case 102:
			{
				itemViewHolder.icon.setBackgroundResource(R.drawable.menu_about);
				itemViewHolder.title.setText(menuBar.getResources().getString(R.string.menu_detail));
				rowView.setOnClickListener(new ShowDetailClickListener(this));
				break;
			}
			case 105:
			{
				itemViewHolder.icon.setBackgroundResource(R.drawable.menu_setting);
				itemViewHolder.title.setText(menuBar.getResources().getString(R.string.menu_setting));
				rowView.setOnClickListener(new MenuSettingsClickListener(this));
				break;
			}
			default:
				
				// Setup icon
				int iconId = 0;
				try
				{
					Context context = activity;
					int groupId = localInfo.zid;
					int itemId =  localInfo.actionId;
					String itemTitle = localInfo.title;
					
					// Ids 401 and 800 match on id alone; 401 is tested before any title check.
					if (itemId == 401) {
						iconId = R.drawable.menu_24h;
					}
					else if ((groupId == 5) && (itemId == 1) && (itemTitle.indexOf(context.getString(R.string.menu_9gag)) != -1)) {
						iconId = R.drawable.menu_9gag;
					}
					else if ((itemId == 500) && (itemTitle.indexOf(context.getString(R.string.menu_desktopPC)) != -1)) {
						iconId = R.drawable.menu_desktop;
					}
					else if ((itemId == 500) && (itemTitle.indexOf(context.getString(R.string.menu_fav)) != -1)) {
						iconId = R.drawable.menu_favorites;
					}
					else if (itemId == 800) {
						iconId = R.drawable.menu_feeds;
					}
					else if ((itemId == 500) && (itemTitle.indexOf(context.getString(R.string.menu_history)) != -1)) {
						iconId = R.drawable.menu_history;
					}
					else if ((itemId == 500) && (itemTitle.indexOf(context.getString(R.string.menu_like)) != -1)) {
						iconId = R.drawable.menu_like;
					}
					else if ((itemId == 500) && (itemTitle.indexOf(context.getString(R.string.menu_likeCmt)) != -1)) {
						iconId = R.drawable.menu_cmt;
					}
					else if ((itemTitle.indexOf(context.getString(R.string.menu_feedback)) != -1) ||
							(itemTitle.indexOf(context.getString(R.string.menu_report)) != -1)) {
						iconId = R.drawable.menu_report;
					}
					else if (itemTitle.indexOf(context.getString(R.string.menu_info)) != -1) {
						iconId = R.drawable.menu_text;
					}
					else if (itemTitle.indexOf(context.getString(R.string.menu_photo)) != -1) {
						iconId = R.drawable.menu_photo;
					}
					else if (itemTitle.indexOf(context.getString(R.string.menu_video)) != -1) {
						iconId = R.drawable.menu_video;
					}
					else if (itemId == 500) {
						iconId = R.drawable.menu_list;
					}
					else
						iconId = 0;
				} catch (Exception localException2) {}
				
				// A recycled row's old icon and title are replaced even when this item has none.
				itemViewHolder.icon.setImageDrawable(null);
				// A resource id of 0 removes the background, so an unmatched item shows no
				// drawable until its URL loads.
				itemViewHolder.icon.setBackgroundResource(iconId);
				// iconUrl must be non-null here; the 32x32 to 64x64 swap is written back into the
				// item, and repeating it on a later bind changes nothing.
				if (iconId == 0 && !localInfo.iconUrl.equals("")) {
					localInfo.iconUrl = localInfo.iconUrl.replace("32x32", "64x64");
					// The image is loaded into the row's icon at 128 by 128.
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, localInfo.iconUrl, itemViewHolder.icon, null, 128, 128, null, 0);
				}
				
				itemViewHolder.title.setText(localInfo.title);
				
				// The listener holds this row's ActionItem, so a click acts on the item last bound
				// here.
				rowView
				.setOnClickListener(new ItemDetailClickListener(this, localInfo));
				break;
		}
		
		return rowView;
	}
}
