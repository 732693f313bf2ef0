/*
 * Adapter that shows the grid view's thumbnail entries as centred square cells. Tapping one hands
 * its entry to ThumbClickListener, which reloads the grid with that entry as the parent. items
 * starts as the grid's thumb item list, and GridViewRefresher swaps it in and notifies the adapter
 * when later pages arrive.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.MyGridImageView;
import cn.zhui.client3780845.view.CListGridView;

import java.util.ArrayList;

public final class GridThumbAdapter extends BaseAdapter {
	ArrayList items;
	private BaseActivity activity;
	final CListGridView gridView;

	GridThumbAdapter(CListGridView gridview, BaseActivity baseActivity) {
		this.gridView = gridview;
		this.items = CListGridView.getThumbItems(this.gridView);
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
	 * A null entry with no recycled view returns null. Unlike GridImageAdapter, the URL here is
	 * built from the cell size alone, and the image loader gets the cell size as the width and 0
	 * as the height.
	 */
	public final View getView(int i, View view, ViewGroup viewGroup) {
		ImageView imageView = null;
		MyGridImageView myGridImageView;
		if (view == null) {
			if (this.items.get(i) == null) {
				return imageView;
			}
			myGridImageView = new MyGridImageView(this.activity, true);
			myGridImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
			myGridImageView.setAdjustViewBounds(false);
			myGridImageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			myGridImageView = (MyGridImageView) view;
		}
		ItemEntry itemEntry = (ItemEntry) this.items.get(i);
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, itemEntry.imageUrl, CListGridView.getCellSize(this.gridView)), myGridImageView, this.activity.defaultImage, CListGridView.getCellSize(this.gridView), 0, null, 0);
		myGridImageView.setClickable(true);
		myGridImageView.setOnClickListener(new ThumbClickListener(this, itemEntry));
		return myGridImageView;
	}
}
