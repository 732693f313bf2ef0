/*
 * Builds a dialog-style screen with an image above an open button. A background task asks the
 * server for the preview URL of the given source, then loads that URL into the image on the main
 * thread. The button's listener can read the source ID back through getSourceId.
 */
package cn.zhui.client3780845;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.ApiClient;
import unnamed.HttpClient;
import unnamed.ImageLoader;
import unnamed.ImageViewDialogOpenListener;
import unnamed.JsonNode;

/**
 * The picture preview of a form's image field ("SourceID" extra), as a dialog; its button opens
 * the full image viewer.
 */
public class ImageViewDialogActivity extends Activity {

	private String sourceId;
	public ImageView imageView;

	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.sourceId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		imageView = new ImageView(this);
		// Height 0 with weight 1 lets the image take all the height the button leaves.
		root.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1));
		Button open = new Button(this);
		open.setText(R.string.Open);
		open.setOnClickListener(new ImageViewDialogOpenListener(this));
		root.addView(open);
		setContentView(root);
		new AsyncTask<Object, Object, String>() {
			protected String doInBackground(Object... params) {
				try {
					JsonNode root = HttpClient.request(ImageViewDialogActivity.this, ApiClient.getImageViewerUrl(ImageViewDialogActivity.this, sourceId), 0, false, false);
					// A URL comes back only when StatusInfo's Success is true. Otherwise the
					// result is null, and any exception is logged and also gives null, so
					// onPostExecute leaves the image empty.
					return root.getObject("StatusInfo").optBoolean("Success") ? root.optString("Url") : null;
				} catch (Exception e) {
					ApiClient.logDebug("ZhuiDebug", "preview: " + e);
					return null;
				}
			}

			protected void onPostExecute(String url) {
				if (url != null)
					new ImageLoader().loadImage(ImageViewDialogActivity.this, url, imageView, 0, 0, null, 0);
			}
		}.execute();
	}
}
