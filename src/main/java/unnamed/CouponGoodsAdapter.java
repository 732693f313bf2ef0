/*
 * Binds a list of PersonalCenterEntry items to reusable row views that show an image, an
 * HTML-formatted title and a price, and gives each row a click handler for its entry's action.
 * Each bind sets the visibility of every field, so a recycled row keeps nothing from the entry it
 * showed before.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.MListView;

import java.util.List;

public final class CouponGoodsAdapter extends BaseItemAdapter {

    /**
     * The click listener reads this to find the hosting activity when a row is tapped.
     */
    final MListView listView;

	/**
	 * Package-visible so the list's update task can swap in a new list before notifying the
	 * adapter.
	 */
	List items;
	private BaseActivity activity;
	private LayoutInflater inflater;
	
	public CouponGoodsAdapter(MListView _listView, BaseActivity act,
			Object holder, List items) {
		super(act, holder, items);
		listView = _listView;
		activity = act;
		inflater = LayoutInflater.from(act);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	protected View createItemView(final int position, final View convertView, final ViewGroup parent) {
		View _convertView = convertView;
		ListItemViewHolder holder;
		// Each item must be a PersonalCenterEntry with at least one image entry and a non-null
		// title, because both are read below without checks.
		final PersonalCenterEntry entry = (PersonalCenterEntry) items.get(position);
		if (convertView == null) {
			holder = new ListItemViewHolder(listView);
			_convertView = inflater.inflate(R.layout.listview_item2, null);
			holder.icon = (ImageView) _convertView.findViewById(R.id.icon);
			holder.title = (TextView) _convertView.findViewById(R.id.title);
			holder.subtitle = (TextView) _convertView.findViewById(R.id.subtitle);
			holder.price = (TextView) _convertView.findViewById(R.id.price);
			holder.count = (TextView) _convertView.findViewById(R.id.count);
			holder.arrow = (ImageView) _convertView.findViewById(R.id.next);
			holder.desc = (TextView) _convertView.findViewById(R.id.desc);
			_convertView.setTag(holder);
		} else {
			holder = (ListItemViewHolder) convertView.getTag();
		}
		if(!entry.images.get(0).equals("")){
			holder.icon.setVisibility(View.VISIBLE);
			// The 95dp size, converted to pixels for this screen, serves both as the size in the
			// image URL and as the loader's target size.
			int iconsize = NetworkUtil.dpToPx(activity, 95.0F);
			String iconurl =ApiClient.getImageUrl(activity, entry.images.get(0), iconsize, iconsize);
			activity.imageLoader.loadImage(activity, iconurl, holder.icon, activity.defaultImage, iconsize, iconsize, null, 0);
		}else{
			holder.icon.setVisibility(View.GONE);
		}
		if(!entry.title.equals("")){
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(entry.title));
		}else{
			holder.title.setVisibility(View.GONE);
		}
		if (entry.price != null){
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(entry.price.getText());
		}else{
			holder.price.setVisibility(View.GONE);
		}
		holder.subtitle.setVisibility(View.GONE);
		holder.count.setVisibility(View.GONE);
		holder.arrow.setVisibility(View.GONE);
		holder.desc.setVisibility(View.GONE);
		// A new listener is attached on every bind, so a reused row always launches the entry now
		// at this position.
		_convertView.setOnClickListener(new CouponGoodsClickListener(this, entry));
		return _convertView;
	}
    
}
