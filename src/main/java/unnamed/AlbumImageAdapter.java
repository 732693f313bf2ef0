/*
 * Gallery adapter that turns each image path into a fixed-size ImageView and fetches its picture
 * through the album activity's image loader. Display size, placeholder image and loader all come
 * from the AlbumActivity, so the adapter keeps no per-image state beyond the recycled views.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3780845.AlbumActivity;
import unnamed.R;

public final class AlbumImageAdapter extends BaseAdapter {
	private String[] paths;
	/**
	 * Shared scratch field that every getView call reassigns, so it holds only the view of the
	 * last bound item.
	 */
	private ImageView imageView;
	private Context context;
	private LayoutInflater inflater;
	private AlbumActivity albumActivity;

	public AlbumImageAdapter(AlbumActivity albumActivity, Context context, String[] paths) {
		this.albumActivity = albumActivity;
		this.context = context;
		this.paths = paths;

		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return paths.length;
	}

	@Override
	public final Object getItem(int position) {
		return paths;
	}

	@Override
	public final long getItemId(int position) {
		// Every item reports id 0, so items cannot be told apart by id.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		String path = paths[position];
		// An empty path shows an empty view.
		if (path.equals("")) {
			return convertView != null ? convertView : new View(context);
		} else {
			// A recycled view without a tag is the plain View made for an empty path, so a fresh
			// item layout is inflated instead of reusing it.
			if (convertView == null || convertView.getTag() == null) {
				convertView = inflater.inflate(R.layout.album_item, null);
				imageView = (ImageView) convertView.findViewById(R.id.AlbumImage);
				convertView.setTag(imageView);
			} else {
				imageView = (ImageView) convertView.getTag();
			}
			imageView.getLayoutParams().width = albumActivity.imageWidth;
			imageView.getLayoutParams().height = albumActivity.imageHeight;
			// The URL is requested at the display size, matching the layout params set just above.
			String imageUrl = ApiClient.getImageUrl(context, path, albumActivity.imageWidth, albumActivity.imageHeight);
			albumActivity.imageLoader.loadImage(context, imageUrl, imageView, albumActivity.defaultImage, albumActivity.imageWidth, albumActivity.imageHeight, null, 0);
		}
		return convertView;
	}
}
