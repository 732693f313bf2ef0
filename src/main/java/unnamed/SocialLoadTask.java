package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.Serializable;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.LayoutRelative;

/**
 * The load task of a social screen: with a LoadingDialog up it fetches the first page, then shows
 * it inline in the container (mode < 0), in a new screen (0), or in one started for a result
 * (1, request 60234), the page going under the extra key that BaseActivity shows.
 */
abstract class SocialLoadTask extends AsyncTask<Object, Object, Object> {

	final Context context;
	final ActionItem item;
	private final String key;
	private final int mode;
	private final InnerItem inner;
	private final LayoutRelative container;
	private final RelativeLayout.LayoutParams layoutParams;
	private final LoadingDialog dialog;

	SocialLoadTask(String key, Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.key = key;
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.inner = inner;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown while the task is being built, so it is already up before execute()
		// runs. onPostExecute dismisses it first on every path.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	/** Fetches the first page; runs off the UI thread. */
	abstract Serializable load() throws Exception;

	/**
	 * Called only with a non-null page. A null result counts as a failure in onPostExecute.
	 */
	abstract ActionResult status(Object page);

	/** The view showing page, for the inline mode. */
	abstract View show(BaseActivity activity, Object page);

	@Override
	protected Object doInBackground(Object... args) {
		try {
			return load();
		} catch (Exception e) {
			ApiClient.logDebug("SocialLoadTask", String.valueOf(e));
			// A thrown load becomes null, which onPostExecute reports with load_failed.
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object page) {
		dialog.dismiss();
		ActionResult status = page == null ? null : status(page);
		if (status == null || !status.success) {
			new AlertDialog.Builder(context).setMessage(status == null ? context.getString(R.string.load_failed) : status.message).setPositiveButton(R.string.Ok, null).show();
		} else if (mode < 0) {
			// Inline mode casts context to BaseActivity, so the caller must pass one.
			View view = show((BaseActivity) context, page);
			view.setLayoutParams(layoutParams);
			container.addView(view);
		} else {
			Intent intent = new Intent(context, BaseActivity.class);
			intent.putExtra(key, (Serializable) page);
			intent.putExtra("ActionItem", item);
			intent.putExtra("ZID", item.zid);
			intent.putExtra("ActionID", item.actionId);
			intent.putExtra("SourceID", item.sourceId);
			intent.putExtra("ActionParam", item.actionParam);
			intent.putExtra("InnerItem", inner);
			// Without keepInHistory, the new screen is left off the back stack.
			if (!item.keepInHistory)
				intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			// A mode above 1 builds the intent but starts nothing. Mode 1 needs context to be an
			// Activity.
			if (mode == 0)
				context.startActivity(intent);
			else if (mode == 1)
				((Activity) context).startActivityForResult(intent, 60234);
		}
	}
}
