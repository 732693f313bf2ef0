/*
 * Downloads and decodes a picture from url in doInBackground, then in onPostExecute sets it as the
 * view's background, built with the activity's resources.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import java.net.URL;

/**
 * Loads a picture from a URL and makes it the background of a view.
 */
public final class BackgroundImageTask extends AsyncTask<Object, Object, Bitmap> {

	private final Activity activity;
	private final View view;
	private final String url;

	public BackgroundImageTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			// Any exception while opening or reading the URL is logged with the address and gives
			// null.
			return BitmapFactory.decodeStream(new URL(url).openStream());
		} catch (Exception e) {
			ApiClient.logDebug("BackgroundImageTask", url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// A null bitmap leaves the view's current background untouched.
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), bitmap));
	}
}
