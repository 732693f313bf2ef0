/*
 * AsyncTask that loads a ModulePage for an ActionItem off the UI thread and shows it in one of
 * three ways chosen by target: below 0 it adds a ModulePageView to the given container, 0 starts
 * BaseActivity, 1 starts it for a result. A loading dialog is shown from the constructor and
 * dismissed at the end of onPostExecute. Failures reach the user as a message through
 * ActionLauncher.postToMainThread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.ModulePageView;

public final class LoadPageTask extends AsyncTask {
	private Context context;
	private ActionItem item;
	private int target;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog progressDialog;
	private ModulePage page;
	private String query;
	
	/**
	 * Shows a dialog, so it must be built on the UI thread; context must be an Activity, and a
	 * BaseActivity when target is below 0.
	 */
	public LoadPageTask (Context paramContext, ActionItem paramActionItem, String paramQuery, int paramTarget, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
	{
		context = paramContext;
		item = paramActionItem;
		target = paramTarget;
		innerItem = paramInnerItem;
		container = paramLayoutRelative;
		layoutParams = paramLayoutParams;
		query = paramQuery;
		progressDialog = LoadingDialog.create(paramContext);
		progressDialog.show();
	}
	
	private ModulePage loadPage()
	{
		try {
			// query is appended straight onto actionParam; an exception is only printed, leaving
			// page null for a new task.
			page = ApiClient.loadModulePage(context, item.pageSource, item.actionParam + query );
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return page;
	}

	@Override
	protected final Object doInBackground(Object[] paramArrayOfObject) {
		return loadPage();
	}
	
	@Override
	protected final void onPostExecute(Object paramObject) {
		// Reads the page field rather than the argument; both hold what loadPage returned, and
		// null is reported as error_network.
		if (page != null){
			if (!page.result.success) {
				ActionLauncher.postToMainThread((Activity)context, page.result.message, page.result);
			}
			else if (target >= 0){
				intent = new Intent(context, BaseActivity.class);
				
				intent.putExtra("ModulePage", page);
				intent.putExtra("ActionItem", item);
				intent.putExtra("ZID", item.zid);
				intent.putExtra("ActionID", item.actionId);
				intent.putExtra("SourceID", item.sourceId);
				intent.putExtra("ActionParam", item.actionParam);
				intent.putExtra("InnerItem", innerItem);
				// Without keepInHistory, NO_HISTORY removes the new activity from the stack once
				// the user leaves it.
				if (!item.keepInHistory)
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				// A target above 1 builds the intent but starts nothing.
				if (target == 0)
					context.startActivity(intent);
				else if (target == 1) {
					((Activity)context).startActivityForResult(intent, 60234);
				}
			}
			else{
				// The view is sized with the given layout params and bound with the context cast
				// to BaseActivity before being added.
				ModulePageView mpv = new ModulePageView(context);
				mpv.setLayoutParams(layoutParams);
				mpv.bind((BaseActivity)context, item, page);
				container.addView(mpv);
			}
		}
		else {
			ActionLauncher.postToMainThread((Activity)context, context.getString(R.string.error_network), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(paramObject);
	}
}
