/*
 * Loads one nearby shop's detail in an AsyncTask, then opens it as a screen or embeds it. The
 * constructor shows a loading dialog at once. doInBackground fetches wslocdetails, and
 * onPostExecute runs on the UI thread with the parsed result. Launch mode 0 starts BaseActivity,
 * mode 1 starts it for a result with request code 60234, and a negative mode adds a
 * WeShopAroundDetailView to the given container with the given layout params. A missing result or
 * detail shows load_failed instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopAroundDetailView;

public final class ShopDetailTask extends AsyncTask
{
    private ActionItem actionItem;
    /**
     * Built in onPostExecute from the action item and the loaded detail, not passed in.
     */
    private Intent intent;
    private Context context;
    private int launchMode;
    private InnerItem innerItem;
    private LayoutRelative container;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Stays null when the network is unavailable or the request throws; onPostExecute treats null
     * as a load failure.
     */
    private AroundShopResult result;
    private int shopId;
    private LoadingDialog progressDialog;

    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
        // Runs off the UI thread and hands its possibly null result to onPostExecute.
        return loadShopDetail();
    }

    protected final void onPostExecute(Object paramObject)
    {
        AroundShopResult aroundShopResult = (AroundShopResult)paramObject;
        // Null covers both no network and a thrown request; a parsed result without a detail is
        // handled the same way.
        if ((aroundShopResult == null) || (aroundShopResult.detail == null))
            ActionLauncher.postToMainThread((Activity)this.context, this.context.getString(R.string.load_failed), null);
        else if (this.launchMode >= 0)
        {
            // Debug logging of the action type and the result before the intent is built.
            ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...." + this.actionItem.actionType);
            ApiClient.logDebug("AppDebug", "ActionHandle  shopDetail...." + aroundShopResult);
            this.intent = new Intent(this.context, BaseActivity.class);
            this.intent.putExtra("AroundShopDetail", aroundShopResult.detail);
            this.intent.putExtra("ActionItem", this.actionItem);
            this.intent.putExtra("ZID", this.actionItem.zid);
            this.intent.putExtra("ActionID", this.actionItem.actionId);
            this.intent.putExtra("SourceID", this.actionItem.sourceId);
            this.intent.putExtra("ActionParam", this.actionItem.actionParam);
            this.intent.putExtra("InnerItem", this.innerItem);
            // Unless the item asks to stay in history, the new screen gets
            // FLAG_ACTIVITY_NO_HISTORY, so it leaves the back stack once the user navigates away.
            // setFlags replaces any flags already on the intent.
            if (!this.actionItem.keepInHistory)
                this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            if (this.launchMode == 0)
            {
                // Mode 0 needs only a Context; mode 1 casts it to Activity, so the context must be
                // one.
                this.context.startActivity(this.intent);
            }
            else if (this.launchMode == 1)
            {
                ((Activity)this.context).startActivityForResult(this.intent, 60234);
            }
        }
        else
        {
            // Embedding requires the context to be a BaseActivity, since setData receives it cast
            // to that type.
            WeShopAroundDetailView aroundDetailView = new WeShopAroundDetailView(context);
            aroundDetailView.setLayoutParams(layoutParams);
            aroundDetailView.setData((BaseActivity)this.context, aroundShopResult.detail);
            this.container.addView(aroundDetailView);
        }
        // Dismissed here on each outcome; when the request threw, loadShopDetail has already
        // dismissed it once.
        this.progressDialog.dismiss();
        super.onPostExecute(aroundShopResult);
    }



    /**
     * paramInt1 is the launch mode and paramInt2 the shop id. Because the dialog is created and
     * shown here, the task must be constructed on a thread that can show dialogs, such as the UI
     * thread.
     */
    public ShopDetailTask(Context paramContext, ActionItem paramActionItem, int paramInt1, int paramInt2, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
    {
        this.actionItem = paramActionItem;
        this.context = paramContext;
        this.launchMode = paramInt1;
        this.innerItem = paramInnerItem;
        this.container = paramLayoutRelative;
        this.layoutParams = paramLayoutParams;
        this.shopId = paramInt2;
        this.progressDialog = LoadingDialog.create(paramContext);
        this.progressDialog.show();
    }

    private AroundShopResult loadShopDetail()
    {
        try
        {
            // Without a network no request is made: a network_unavailable message is posted to the
            // main thread and the result stays null.
            if (NetworkUtil.isNetworkAvailable(this.context))
            {
                // shopId selects the shop; without one (0) the action parameter names it.
                String url = AppConfig.getServerUrl(this.context, "") + "/weshop/shoploc/wslocdetails." + AppConfig.pageExtension + "?" + (this.shopId > 0 ? "locId=" + this.shopId : this.actionItem.actionParam) + AppConfig.getCommonParams(this.context);

                // For example, shopId 12 makes the query start with locId=12, while shopId 0 puts
                // actionParam right after the question mark, so actionParam must already be in
                // key=value form. The common parameters follow in both cases.
                this.result = new AroundShopResult(HttpClient.request(this.context, url, 0, true, false));
            }
            else
            {
                ActionLauncher.postToMainThread((Activity)this.context, this.context.getString(R.string.network_unavailable), null);
            }
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            this.progressDialog.dismiss();
        }
        // Returns the field, which stays null unless a request completed.
        return this.result;
    }
}
