/*
 * Adapter that shows the grid view's image items as square cells. Each image is loaded at the
 * grid's cell size, and a tap opens the item through ItemPickClickListener. The adapter starts
 * with the grid's image item list; GridViewRefresher reassigns items and calls
 * notifyDataSetChanged when later pages are appended.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.MyGridImageView;
import cn.zhui.client3780845.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	ArrayList items;
	BaseActivity activity;
	private CListGridView gridView;

	GridImageAdapter(CListGridView gridview, BaseActivity baseActivity) {
		this.gridView = gridview;
		this.items = CListGridView.getImageItems(this.gridView);
		this.activity = baseActivity;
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
	 * A null item with no recycled view returns null instead of a cell. A recycled view is reused
	 * and rebound with a new image and a fresh click listener, so the listener always refers to
	 * the item at the current position.
	 */
	public final View getView(int i, View view, ViewGroup viewGroup) {
		MyGridImageView imageView = null;
		ItemData itemData = (ItemData) this.items.get(i);
		if (view == null) {
			if (itemData == null) {
				return imageView;
			}
			imageView = new MyGridImageView(this.activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) view;
		}
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, itemData.imageUrl, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)), imageView, this.activity.defaultImage, CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView), null, 0);
		imageView.setClickable(true);
		imageView.setOnClickListener(new ItemPickClickListener(this, itemData));
		return imageView;
	}
}
