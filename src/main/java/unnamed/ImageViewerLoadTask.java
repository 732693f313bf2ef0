package unnamed;

import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3780845.ImageViewerActivity;
import cn.zhui.client3780845.R;

/**
 * Asks the server for the picture page of a source and shows it in the viewer; a failure is
 * shown as a toast.
 */
public final class ImageViewerLoadTask extends AsyncTask<Object, Object, JsonNode> {
	private final ImageViewerActivity activity;
	private final String sourceId;
	private String error;

	public ImageViewerLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected JsonNode doInBackground(Object... params) {
		try {
			return HttpClient.request(activity, ApiClient.getImageViewerUrl(activity, sourceId), 0, false, false);
		} catch (Exception e) {
			// Kept for onPostExecute, which runs on the UI thread and reads it there.
			error = e.getMessage();
			return null;
		}
	}

	@Override
	protected void onPostExecute(JsonNode root) {
		// A null root means the request threw, so the toast shows the exception's message instead
		// of a server status.
		ActionResult status = root == null ? null : new ActionResult(root.getObject("StatusInfo"));
		if (status != null && status.success)
			activity.webView.loadUrl(root.optString("Url"));
		else
			Toast.makeText(activity, activity.getString(R.string.LoadError) + ": " + (status == null ? error : status.message), Toast.LENGTH_LONG).show();
	}
}
