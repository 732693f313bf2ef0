/*
 * Loads home page data for an action in the background and then shows it. The constructor shows a
 * loading dialog at once, and doInBackground stores the fetched result in a field. onPostExecute
 * reads that field; on success it starts BaseActivity with the result and request details as
 * extras, or for a negative type adds a personal center view to the given container. Failures post
 * a message through ActionLauncher, and the dialog is dismissed at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopPersonalCenterView;

public final class OpenPageTask extends AsyncTask
{
  private Context context;
  private LoadingDialog progressDialog;
  /**
   * Set by fetchData on the background thread and read in onPostExecute; it stays null when the
   * fetch throws.
   */
  private HomePageResult result;
  private InnerItem innerItem;
  /**
   * 0 starts the activity, 1 starts it for a result with request code 60234, other non-negative
   * values build the intent but start nothing, and negative values embed a view instead.
   */
  private int type;
  private LayoutRelative container;
  private ActionItem request;
  private RelativeLayout.LayoutParams layoutParams;
  private Intent intent;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return fetchData();
  }

  protected final void onPostExecute(Object paramObject)
  {
    HomePageResult localHomePageResult = (HomePageResult)paramObject;
    if (this.result != null) {
      if (this.result.status.success) {
        if (this.type >= 0) {
          this.intent = new Intent(this.context, BaseActivity.class);
          this.intent.putExtra("HomePage", this.result);
          this.intent.putExtra("ActionItem", this.request);
          this.intent.putExtra("ZID", this.request.zid);
          this.intent.putExtra("ActionID", this.request.actionId);
          this.intent.putExtra("SourceID", this.request.sourceId);
          this.intent.putExtra("ActionParam", this.request.actionParam);
          this.intent.putExtra("InnerItem", this.innerItem);
          // Requests not kept in history get FLAG_ACTIVITY_NO_HISTORY; setFlags replaces any flags
          // already on the intent.
          if (!this.request.keepInHistory)
            this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
          if (this.type == 0) {
            this.context.startActivity(this.intent);
          } else if (this.type == 1) {
			((Activity)this.context).startActivityForResult(this.intent, 60234);
		}
        } else {
         // This path needs the context to be a BaseActivity and a non-null container and layout
         // params.
         WeShopPersonalCenterView localWeShopPersonalCenterView = new WeShopPersonalCenterView(this.context);
          localWeShopPersonalCenterView.setLayoutParams(this.layoutParams);
          localWeShopPersonalCenterView.bind((BaseActivity)this.context, this.request, this.result);
          this.container.addView(localWeShopPersonalCenterView);
        }
      }
      else {
        ActionLauncher.postToMainThread((Activity)this.context, this.result.status.message, this.result.status);
      }
    }
    else {
      // A null result means the fetch threw.
      ActionLauncher.postToMainThread((Activity)this.context, this.context.getString(R.string.load_failed), null);
    }
    this.progressDialog.dismiss();
    super.onPostExecute(localHomePageResult);
  }
  public OpenPageTask(Context paramContext, ActionItem paramActionItem, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams) {
    this.context = paramContext;
    this.request = paramActionItem;
    this.type = paramInt;
    this.innerItem = paramInnerItem;
    this.container = paramLayoutRelative;
    this.layoutParams = paramLayoutParams;
    this.progressDialog = LoadingDialog.create(paramContext);
    this.progressDialog.show();
  }

  private HomePageResult fetchData() {
    try {
      this.result = ApiClient.getHomePage(this.context, this.request.actionParam, 1, 20);
    } catch (Exception localException) {
      localException.printStackTrace();
      this.progressDialog.dismiss();
    }
    return this.result;
  }
}
