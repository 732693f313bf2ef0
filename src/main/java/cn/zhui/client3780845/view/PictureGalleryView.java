/*
 * Shows a list of picture references as a swipeable full-screen Gallery with an "n/N" position
 * counter. Each page comes from album_item, or from the recycled view when one is given, is sized
 * to the activity's screen and is filled through the activity's image loader, using a URL that
 * ApiClient.getImageUrl builds for that size. The selection listener rewrites the counter whenever
 * the gallery settles on a page.
 */
package cn.zhui.client3780845.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ApiClient;

/**
 * An item's pictures (BaseActivity, type 200002, "Pictures" extra) full screen, one at a time,
 * with the "n/N" counter.
 */
public class PictureGalleryView extends FrameLayout {

	public PictureGalleryView(final BaseActivity activity, final ArrayList<String> pictures) {
		super(activity);
		inflate(activity, R.layout.albumwraper, this);
		final TextView counter = (TextView) findViewById(R.id.AlbumCounter);
		// Set before any selection callback, so the first page shows 1/N straight away.
		counter.setText("1/" + pictures.size());
		Gallery gallery = (Gallery) findViewById(R.id.AlbumGallery);
		gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return pictures.size();
			}

			public Object getItem(int position) {
				return pictures.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled page is reused as it is; only its image's size and picture are
				// replaced.
				View page = convertView != null ? convertView : inflate(activity, R.layout.album_item, null);
				ImageView image = (ImageView) page.findViewById(R.id.AlbumImage);
				image.getLayoutParams().width = activity.screenWidth;
				image.getLayoutParams().height = activity.screenHeight;
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, pictures.get(position), activity.screenWidth, activity.screenHeight), image, activity.defaultImage, activity.screenWidth, activity.screenHeight, null, 0);
				return page;
			}
		});
		gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// position is zero-based, so the third of 5 pictures shows 3/5; the addition
				// happens before the string join because + evaluates left to right.
				counter.setText(position + 1 + "/" + pictures.size());
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}
}
