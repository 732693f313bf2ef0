package unnamed;

import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.CListFullView;

import java.util.ArrayList;

/**
 * Rows of a full list's entries; a tap lists the entry's children in place of the list.
 */
public class ListAdapterAlt extends ItemListAdapter {

	public ListAdapterAlt(CListFullView list, BaseActivity activity, int imageSize, ArrayList items) {
		super(list, activity, imageSize, items);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// Rows here are ItemEntry, not the ItemData the base adapter casts to.
		final ItemEntry entry = (ItemEntry) items.get(position);
		// Entries have no summary, so the line under the title stays blank.
		view = bindRow(activity, view, parent, entry.imageUrl, entry.title, "", imageSize);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// parentId is set before the reload, so the reload lists this entry's children.
				CListFullView.getListSource(list).parentId = entry.id;
				CListFullView.reload(list);
			}
		});
		return view;
	}
}
