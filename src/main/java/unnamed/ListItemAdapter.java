/*
 * Adapter for the grid's tab rows. Each row shows an action's title and icon, colours the title
 * according to the grid's selected index, and sends title taps to ItemClickListener. Rows are
 * inflated once and cached with a TabViewHolder in the view's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.view.CListGridView;

import java.util.ArrayList;

public final class ListItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	final CListGridView gridView;

	public ListItemAdapter(CListGridView gridview, ArrayList arrayList) {
		this.gridView = gridview;
		this.items = arrayList;
		this.inflater = (LayoutInflater) CListGridView.getActivity(this.gridView).getSystemService("layout_inflater");
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	/**
	 * A null action returns the recycled view unchanged, which may be null. A view without a tag
	 * is re-inflated rather than reused. Colour, icon and listener are set on every call because
	 * recycled rows keep the previous row's state.
	 */
	public final View getView(int i, View view, ViewGroup viewGroup) {
		TabViewHolder holder;
		ActionItem actionItem = (ActionItem) this.items.get(i);
		if (actionItem != null) {
			if (view == null || view.getTag() == null) {
				holder = new TabViewHolder(this);
				view = this.inflater.inflate(R.layout.tab_row, null);
				holder.titleView = (TextView) view.findViewById(R.id.tab_title);
				holder.iconView = (ImageView) view.findViewById(R.id.tab_icon);
				view.setTag(holder);
			} else {
				holder = (TabViewHolder) view.getTag();
			}
			if (CListGridView.getSelectedIndex(this.gridView) == i) {
				holder.titleView.setTextColor(this.gridView.getResources().getColor(R.color.tab_text_selected));
			} else {
				holder.titleView.setTextColor(this.gridView.getResources().getColor(R.color.tab_text));
			}
			// Icon types other than 10 and 11 show no icon.
			if (actionItem.iconType == 10) {
				holder.iconView.setImageResource(R.drawable.tab_icon);
			} else if (actionItem.iconType == 11) {
				holder.iconView.setImageResource(R.drawable.tab_icon_alt);
			} else {
				holder.iconView.setImageDrawable(null);
			}
			holder.titleView.setText(actionItem.title);
			holder.titleView.setOnClickListener(new ItemClickListener(this, actionItem));
		}
		return view;
	}
}
