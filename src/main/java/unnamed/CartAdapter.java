/*
 * Backs a list with the ActionItems given to setItems: one TextView row per item shows its title,
 * and the row's click listener opens that item.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's rows: one per top-level action, showing its title; a tap opens the action.
 */
public class CartAdapter extends BaseAdapter {

	public Context context;
	public Activity activity;
	private List<ActionItem> items = new ArrayList<ActionItem>();

	public CartAdapter(Activity activity) {
		this.activity = activity;
		this.context = activity;
	}

	/**
	 * Keeps the given list itself, not a copy, then redraws; it must not be null, since getCount
	 * reads its size.
	 */
	public void setItems(List<ActionItem> items) {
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

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is the same home_row TextView, so it is reused and its text and listener
		// are reset on every call.
		TextView row = (TextView) convertView;
		if (row == null)
			row = (TextView) View.inflate(context, cn.zhui.client3780845.R.layout.home_row, null);
		row.setText(items.get(position).title);
		row.setOnClickListener(new ActionItemClickListener(this, items.get(position)));
		return row;
	}
}
