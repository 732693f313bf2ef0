/*
 * Loads one page of shops in the background while a loading dialog is shown, then acts on the
 * result on the main thread. The constructor creates and shows the dialog, so the task has to be
 * built where that context's UI can be touched. doInBackground fetches ten shops for the first
 * district's id, or for id 0 when there are no districts. onPostExecute then does one of three
 * things: it starts a new screen with the shop list, districts and action item as extras, adds a
 * shop list view to the given container, or reports the error message. The dialog is dismissed at
 * the end of onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopAroundView;

import java.util.ArrayList;

public final class ShopListLoadTask extends AsyncTask
{
  /**
   * The constructor replaces this list; only the first entry's id is used for the request.
   */
  private ArrayList districtList = new ArrayList();
  private ActionItem actionItem;
  private Context context;
  /**
   * A value of 0 starts the screen normally, 1 starts it for a result, and any negative value
   * shows the list inline in the container.
   */
  private int launchMode;
  private Intent intent;
  private LayoutRelative container;
  private RelativeLayout.LayoutParams layoutParams;
  private ShopListResult shopList;
  private LoadingDialog progressDialog;
  private int currentPage;

  protected final Object doInBackground(Object[] params)
  {
    return loadShopList();
  }

  protected final void onPostExecute(Object resultObject)
  {
    ShopListResult shopListResult = (ShopListResult)resultObject;
    // A null result, as after an exception or when there is no network, leads to the generic
    // load-failure message in the else branch.
    if (shopListResult != null)
    {
      if (shopListResult.status.success)
        if (launchMode >= 0)
        {
          intent = new Intent(context, BaseActivity.class);
          intent.putExtra("ShopList", shopListResult);
          intent.putExtra("DistrictList", districtList);
          intent.putExtra("ActionItem", actionItem);
          intent.putExtra("ZID", actionItem.zid);
          intent.putExtra("ActionID", actionItem.actionId);
          intent.putExtra("SourceID", actionItem.sourceId);
          intent.putExtra("ActionParam", actionItem.actionParam);
          if (launchMode == 0)
          {
            context.startActivity(intent);
          }
          else if (launchMode == 1)
          {
            ((Activity)context).startActivityForResult(intent, 60234);
          }
        }
        else
        {
          // negative launch mode: show the list inline instead of opening a new screen
          WeShopAroundView aroundView = new WeShopAroundView(context);
          aroundView.setLayoutParams(layoutParams);
          aroundView.bind((BaseActivity)context, districtList, actionItem, shopListResult);
          container.addView(aroundView);
        }
      else
        ActionLauncher.postToMainThread((Activity)context, shopListResult.status.message,
                shopListResult.status);
    }
    else
    {
      ActionLauncher.postToMainThread((Activity)context, context.getString(R.string.load_failed), null);
    }
    // The loading dialog is dismissed for every outcome, whether the result is null or not.
    progressDialog.dismiss();
    super.onPostExecute(resultObject);
  }

  public ShopListLoadTask(Context context, ActionItem actionItem, int launchMode,
                          ArrayList districtList, int currentPage, InnerItem innerItem,
                          LayoutRelative container,
                          RelativeLayout.LayoutParams layoutParams)
  {
    this.actionItem = actionItem;
    this.context = context;
    this.launchMode = launchMode;
    this.container = container;
    this.layoutParams = layoutParams;
    this.districtList = districtList;
    this.currentPage = currentPage;
    progressDialog = LoadingDialog.create(context);
    progressDialog.show();
  }

  private ShopListResult loadShopList()
  {
    try
    {
      // Without a network, the message is posted to the main thread and shopList stays null.
      if (NetworkUtil.isNetworkAvailable(context))
        if (districtList.size() > 0)
        {
          String actionParam = actionItem.actionParam;
          shopList = ApiClient.getShopList(context, ((CityInfo)districtList.get(0)).id, "",
                  currentPage, 10);
        }
        else
        {
          String actionParam = actionItem.actionParam;
          shopList = ApiClient.getShopList(context, 0, "", currentPage, 10);
        }
      else
        ActionLauncher.postToMainThread((Activity)context,
                context.getString(R.string.network_unavailable), null);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      progressDialog.dismiss();
    }
    return shopList;
  }
}
