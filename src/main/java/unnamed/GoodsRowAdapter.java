/*
 * Binds PersonalCenterEntry rows into the listview_item2 layout, showing only picture, title and
 * price. The other fields are hidden only when a row is inflated, and recycled rows keep them
 * hidden. Each bind replaces the row's click listener, so a tap opens the action of the entry
 * currently shown.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;

import java.util.List;

/**
 * Rows of goods (picture, title, price); a tap opens the entry's action.
 */
public final class GoodsRowAdapter extends BaseAdapter {

	private final BaseActivity activity;
	private final List<PersonalCenterEntry> items;

	public GoodsRowAdapter(BaseActivity activity, List<PersonalCenterEntry> items) {
		this.activity = activity;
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
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.listview_item2, parent, false);
			for (int id : new int[] { R.id.subtitle, R.id.count, R.id.next, R.id.desc })
				view.findViewById(id).setVisibility(View.GONE);
		}
		final PersonalCenterEntry entry = items.get(position);
		int size = NetworkUtil.dpToPx(activity, 95);
		ImageView icon = (ImageView) view.findViewById(R.id.icon);
		// An entry without pictures passes an empty path to getImageUrl. The 95 dp square size
		// goes both into the URL and to the loader.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.images.isEmpty() ? "" : entry.images.get(0), size, size), icon, activity.defaultImage, size, size, null, 0);
		((TextView) view.findViewById(R.id.title)).setText(Html.fromHtml(entry.title));
		((TextView) view.findViewById(R.id.price)).setText(entry.price.getText());
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ActionLauncher.startAction(activity, entry.action, null);
			}
		});
		return view;
	}
}
