/*
 * Supplies square thumbnails for a list of PictureItem entries on the detail page. Each side is
 * one eighth of the screen width. Tapping a thumbnail hands the picture's user to
 * PictureClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3780845.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class PictureAdapter extends BaseAdapter {

	/**
	 * Package-visible so that PictureClickListener can reach the page's activity.
	 */
	final WeShopDetailPageView pageView;
	
	private ArrayList items;

	public PictureAdapter(WeShopDetailPageView v,ArrayList items) {
		pageView = v;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		// Each call builds a new ImageView. A null entry returns the convertView that was passed
		// in, which may itself be null.
		PictureItem item = (PictureItem) items.get(position);

		if (item != null) {

			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(pageView));
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8));
			// The image is requested at the same one-eighth size as the view; on a 1080-pixel-wide
			// screen that is 135 by 135.
			WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(
					WeShopDetailPageView.getActivity(pageView), item.picUrl, imageView,
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8, null,
					0);
			imageView.setOnClickListener(new PictureClickListener(this,item));
			convertView = imageView;

		}

		return convertView;
	}

}
