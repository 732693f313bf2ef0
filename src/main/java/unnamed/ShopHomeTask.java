/*
 * Loads a shop's home data off the main thread and then shows it. The constructor shows a loading
 * dialog, and doInBackground fetches the shop index page built from the action item's parameters.
 * onPostExecute either opens BaseActivity with the data and the action item's fields, or embeds a
 * WeShopShopHomeView in the given container. Failures report a message through
 * ActionLauncher.postToMainThread, and the dialog is closed at the end.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopShopHomeView;

public final class ShopHomeTask extends AsyncTask
{
    private Context context;

    private ActionItem actionItem;

    private InnerItem innerItem;

    /**
     * Set by loadHome on the background thread and read in onPostExecute; it stays null when the
     * request throws.
     */
    private ShopHomeResponse homeData;

    private Intent intent;

    private LoadingDialog progressDialog;

    /**
     * 0 starts the activity, 1 starts it for a result with request code 60234, and any other
     * non-negative value builds the intent without starting it; a negative value embeds the view
     * instead.
     */
    private int launchMode;

    /**
     * Used only when launchMode is negative, and then it and layoutParams must be non-null.
     */
    private LayoutRelative container;

    private android.widget.RelativeLayout.LayoutParams layoutParams;

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return loadHome();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        ShopHomeResponse shophomeresponse = (ShopHomeResponse)obj;
        // A null homeData means the request threw, which shows the generic load-failed string.
        if (homeData != null)
        {
            if (homeData.result.success)
            {
                // A negative launch mode embeds the shop home view in the container instead of opening an activity
                if (launchMode >= 0)
                {
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("ShopHomeIndex", homeData);
                    intent.putExtra("ActionItem", actionItem);
                    intent.putExtra("ZID", actionItem.zid);
                    intent.putExtra("ActionID", actionItem.actionId);
                    intent.putExtra("SourceID", actionItem.sourceId);
                    intent.putExtra("ActionParam", actionItem.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Items not kept in history get FLAG_ACTIVITY_NO_HISTORY, so their activity
                    // leaves the back stack once the user moves away.
                    if (!actionItem.keepInHistory)
                    {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Only 0 and 1 start anything; 1 needs the context to be an Activity.
                    if (launchMode == 0)
                    {
                        context.startActivity(intent);
                    } else
                    if (launchMode == 1)
                    {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                } else
                {
                    WeShopShopHomeView weshopshophomeview = new WeShopShopHomeView(context);
                    weshopshophomeview.setLayoutParams(layoutParams);
                    // bind needs the context to be a BaseActivity, and any other context fails the
                    // cast.
                    weshopshophomeview.bind((BaseActivity)context, actionItem, homeData);
                    container.addView(weshopshophomeview);
                }
            } else
            {
                ActionLauncher.postToMainThread((Activity)context, homeData.result.message, homeData.result);
            }
        } else
        {
            ActionLauncher.postToMainThread((Activity)context, context.getString(R.string.load_failed), null);
        }
        // The dialog is closed here on every outcome; loadHome also closes it early when the
        // request throws.
        progressDialog.dismiss();
        super.onPostExecute(shophomeresponse);
    }

    public ShopHomeTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams)
    {
        this.context = context;
        this.actionItem = actionItem;
        this.launchMode = launchMode;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;
        // The dialog shows as soon as the task is built, before execute is called.
        progressDialog = LoadingDialog.create(context);
        progressDialog.show();
    }

    private ShopHomeResponse loadHome()
    {
        try
        {
            // actionParam follows '?' as given, so it must already be a query string; e.g. "a=1"
            // gives ".../wsindex.<ext>?a=1" followed by the common params.
            String url = AppConfig.getServerUrl(context, "") + "/weshop/shop/wsindex." + AppConfig.pageExtension + "?" + actionItem.actionParam + AppConfig.getCommonParams(context);
            homeData = new ShopHomeResponse(HttpClient.request(context, url, 0, true, false));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            progressDialog.dismiss();
        }
        return homeData;
    }
}
