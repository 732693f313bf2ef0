/*
 * Shows the placeholder at once, then decodes the picture on a new thread and posts it back
 * through a handler bound to the main looper. The URL is stored as the view's tag before the
 * thread starts and is checked again before the bitmap is set. That way a row view that was reused
 * for another URL shows only its latest picture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads a picture from a URL or a local path into an ImageView off the main thread, showing the
 * placeholder until it arrives; w and h (when above 0) bound the decoded size.
 */
public class ImageLoader {

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void loadImage(Context context, String url, ImageView view, int width, int height, Object callback, int flags) {
		loadImage(context, url, view, null, width, height, callback, flags);
	}

	public void loadImage(Context context, final String url, final ImageView view, Object placeholder, final int width, final int height, Object callback, int flags) {
		if (placeholder instanceof Drawable)
			view.setImageDrawable((Drawable) placeholder);
		else if (placeholder instanceof Integer && (Integer) placeholder != 0)
			view.setImageResource((Integer) placeholder);
		// A null or empty URL leaves the placeholder showing, starts no thread and leaves the tag
		// unchanged.
		if (url == null || url.length() == 0)
			return;
		view.setTag(url);
		new Thread() {
			public void run() {
				final Bitmap bitmap = decode(url, width, height);
				if (bitmap != null)
					handler.post(new Runnable() {
						public void run() {
							// If the view was given another URL meanwhile, this older result is
							// dropped.
							if (url.equals(view.getTag()))
								view.setImageBitmap(bitmap);
						}
					});
			}
		}.start();
	}

	static Bitmap decode(String url, int width, int height) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			Bitmap bitmap;
			// A leading "/" is read as a local file path; anything else is opened as a URL stream.
			if (url.startsWith("/")) {
				bitmap = BitmapFactory.decodeFile(url, options);
			} else {
				InputStream in = new URL(url).openStream();
				bitmap = BitmapFactory.decodeStream(in, null, options);
				in.close();
			}
			// Scales only when both bounds are above 0 and the picture exceeds either one, and
			// then to exactly width by height; for example, 800x400 with bounds 200x200 becomes
			// 200x200.
			if (bitmap != null && width > 0 && height > 0 && (bitmap.getWidth() > width || bitmap.getHeight() > height))
				bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
			return bitmap;
		} catch (Exception e) {
			ApiClient.logDebug("ImageLoader", url + ": " + e);
			return null;
		}
	}
}
