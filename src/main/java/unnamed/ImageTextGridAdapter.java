/*
 * Binds each ItemData to a grid cell. The picture is requested through the activity's shared
 * loader at cellSize square, with the activity's default image as placeholder. A tap starts the
 * action chosen by ItemPickClickListener.defaultAction. setItems swaps in the list and refreshes
 * the grid.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of a picture over its title; a tap opens the item's default action.
 */
public final class ImageTextGridAdapter extends BaseAdapter {

	private final BaseActivity activity;
	private final int cellSize;
	private List<ItemData> items = new ArrayList<ItemData>();

	public ImageTextGridAdapter(BaseActivity activity, int cellSize) {
		this.activity = activity;
		this.cellSize = cellSize;
	}

	public void setItems(List<ItemData> items) {
		// The list is kept by reference, so later changes to it appear only after another
		// notifyDataSetChanged.
		this.items = items;
		notifyDataSetChanged();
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
		// Inflated only when no recycled cell is given; a recycled cell gets its picture, title
		// and listener replaced.
		if (view == null)
			view = LayoutInflater.from(activity).inflate(R.layout.grid_image_text, parent, false);
		final ItemData item = items.get(position);
		ImageView image = (ImageView) view.findViewById(R.id.grid_image);
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, cellSize, cellSize), image, activity.defaultImage, cellSize, cellSize, null, 0);
		((TextView) view.findViewById(R.id.grid_text)).setText(item.title);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionItem action = ItemPickClickListener.defaultAction(item);
				// An item with no actions gives null, and the tap does nothing.
				if (action != null)
					ActionLauncher.startContextAction(activity, action, null);
			}
		});
		return view;
	}
}
