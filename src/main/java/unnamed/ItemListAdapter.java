/*
 * Rows are filled by the static bindRow, which ListAdapterAlt also uses for its entries. getView
 * adds a tap that starts the item's default action, or does nothing when it has none. The item
 * list is raw and held by reference.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.CListFullView;

import java.util.ArrayList;

/**
 * Rows of a full list's items: picture (imageSize px square), title and summary; a tap opens the
 * item's default action.
 */
public class ItemListAdapter extends BaseAdapter {

	final CListFullView list;
	final BaseActivity activity;
	final int imageSize;
	/**
	 * Raw list; this getView casts each element to ItemData, so a subclass storing another type
	 * has to override getView.
	 */
	ArrayList items;

	public ItemListAdapter(CListFullView list, BaseActivity activity, int imageSize, ArrayList items) {
		this.list = list;
		this.activity = activity;
		this.imageSize = imageSize;
		this.items = items;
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

	public View getView(int position, View view, ViewGroup parent) {
		// An element that is not an ItemData would throw ClassCastException here.
		final ItemData item = (ItemData) items.get(position);
		View row = bindRow(activity, view, parent, item.imageUrl, item.title, item.summary, imageSize);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionItem action = ItemPickClickListener.defaultAction(item);
				if (action != null)
					ActionLauncher.startContextAction(activity, action, null);
			}
		});
		return row;
	}

	/** Fills a goods-style row with a picture, a title and a line under it. */
	static View bindRow(BaseActivity activity, View view, ViewGroup parent, String imageUrl, String title, String summary, int imageSize) {
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.listview_item2, parent, false);
			// Runs only on fresh inflation, and recycled rows keep these views hidden.
			for (int id : new int[] { R.id.price, R.id.count, R.id.next, R.id.desc })
				view.findViewById(id).setVisibility(View.GONE);
		}
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		// An empty picture URL hides the icon; the load call below still runs for every row.
		icon.setVisibility(imageUrl.length() == 0 ? View.GONE : View.VISIBLE);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, imageUrl, imageSize, imageSize), icon, activity.defaultImage, imageSize, imageSize, null, 0);
		((TextView) view.findViewById(R.id.title)).setText(title);
		((TextView) view.findViewById(R.id.subtitle)).setText(summary);
		return view;
	}
}
