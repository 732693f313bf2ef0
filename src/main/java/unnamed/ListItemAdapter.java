package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.view.CListGridView;

import java.util.ArrayList;

/**
 * List adapter for action items; the selected index is drawn in a different text color.
 */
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
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewGroup) {
		TabViewHolder holder;
		// A null item returns the recycled view as is, which may be null.
		ActionItem actionItem = (ActionItem) this.items.get(i);
		if (actionItem != null) {
			// A view without a holder tag is inflated fresh so casting the tag is always valid.
			if (view == null || view.getTag() == null) {
				holder = new TabViewHolder(this);
				view = this.inflater.inflate(2130903089, null);
				holder.titleView = (TextView) view.findViewById(2131361877);
				holder.iconView = (ImageView) view.findViewById(2131362017);
				view.setTag(holder);
			} else {
				holder = (TabViewHolder) view.getTag();
			}
			// Both branches set a color because recycled rows keep the last one.
			if (CListGridView.getSelectedIndex(this.gridView) == i) {
				holder.titleView.setTextColor(this.gridView.getResources().getColor(2131230820));
			} else {
				holder.titleView.setTextColor(this.gridView.getResources().getColor(2131230819));
			}
			// Icon types other than 10 and 11 show no icon.
			if (actionItem.iconType == 10) {
				holder.iconView.setImageResource(2130837515);
			} else if (actionItem.iconType == 11) {
				holder.iconView.setImageResource(2130837514);
			} else {
				holder.iconView.setImageDrawable(null);
			}
			holder.titleView.setText(actionItem.title);
			// Only the title takes clicks, not the whole row.
			holder.titleView.setOnClickListener(new ItemClickListener(this, actionItem));
		}
		return view;
	}
}
