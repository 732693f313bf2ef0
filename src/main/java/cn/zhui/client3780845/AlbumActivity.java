package cn.zhui.client3780845;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumImageAdapter;
import unnamed.AlbumLayout;

/**
 * The album viewer: an item's pictures ("piclist" extra) full screen, one at a time, with the
 * "n/N" counter; on the first picture a swipe to the right closes it.
 */
public class AlbumActivity extends BaseActivity {

	public int imageWidth;
	public int imageHeight;
	private String[] paths;
	private Gallery gallery;
	private TextView counter;
	private AlbumImageAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The pictures take the full display size that BaseActivity's onCreate measured just
		// above.
		imageWidth = screenWidth;
		imageHeight = screenHeight;
		// The swipe layer finishes the screen on a rightward drag of more than a third of its
		// width.
		touchLayout = new TouchLayer();
		touchLayout.addView(new AlbumLayout(this, this));
		setContent(touchLayout);
	}

	/**
	 * Static accessors over the private fields; each holds null until its setter runs.
	 */
	public static String[] getPaths(AlbumActivity a) {
		return a.paths;
	}

	public static void setPaths(AlbumActivity a, String[] paths) {
		a.paths = paths;
	}

	public static Gallery getGallery(AlbumActivity a) {
		return a.gallery;
	}

	public static void setGallery(AlbumActivity a, Gallery gallery) {
		a.gallery = gallery;
	}

	public static TextView getCounter(AlbumActivity a) {
		return a.counter;
	}

	public static void setCounter(AlbumActivity a, TextView counter) {
		a.counter = counter;
	}

	public static AlbumImageAdapter getAdapter(AlbumActivity a) {
		return a.adapter;
	}

	public static void setAdapter(AlbumActivity a, AlbumImageAdapter adapter) {
		a.adapter = adapter;
	}
}
