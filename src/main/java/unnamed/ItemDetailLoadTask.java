/*
 * Fetches one item's detail data from the server on a background thread. On the UI thread it then
 * either opens the item in a new BaseActivity or adds a detail view to a given container. The
 * loading dialog is shown as soon as the task is constructed and is dismissed at the end of
 * onPostExecute, so the task should be executed right after it is created. launchMode picks the
 * display path, and onPostExecute reads the fetched WeShopItemInfo from a field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopDetailPageView;

/**
 * 加载一个item详细信息的任务线程
 *
 */
public final class ItemDetailLoadTask extends AsyncTask
{
	private ActionItem actionItem;
	private Context context;
	private Intent intent;
	private InnerItem innerItem;
	/**
	 * Zero starts the activity, one starts it for a result, any other non-negative value builds
	 * the intent but launches nothing, and a negative value shows the page inline.
	 */
	private int launchMode;
	/**
	 * Used only when launchMode is negative, for the detail view that is added to container.
	 */
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private LoadingDialog progressDialog;

	private WeShopItemInfo itemInfo;

	public ItemDetailLoadTask(Context context, ActionItem actionItem, int launchMode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		this.actionItem = actionItem;
		this.launchMode = launchMode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	
	/**
	 * 加载item详细信息
	 */
	private WeShopItemInfo fetchItemDetail()
	{
		try
		{
			Context context = this.context;
			String actionParam = actionItem.actionParam;
			StringBuilder urlBuilder = new StringBuilder();
			// The URL is the server base and the item detail page, then actionParam right after
			// '?', then the common params; actionParam is appended as it is, so it must already be
			// a query string.
			urlBuilder.append(AppConfig.getServerUrl(context, ""));
			urlBuilder.append("/weshop/item/WsItemDetails.");
			urlBuilder.append(AppConfig.pageExtension);
			urlBuilder.append('?');
			urlBuilder.append(actionParam);
			urlBuilder.append(AppConfig.getCommonParams(context));
			itemInfo = new WeShopItemInfo(HttpClient.request(context, urlBuilder.toString(), 0, true, false));
		}
		catch (Exception e)
		{
			// Any failure, network or parsing, is only printed and leaves itemInfo null, so
			// onPostExecute reports load_failed.
			e.printStackTrace();
		}

		return itemInfo;
	}

	protected final Object doInBackground(Object[] params)
	{
		return fetchItemDetail();
	}
	
	/**
	 * 正常情况下该方法会将item详情页面显示出来
	 */
	protected final void onPostExecute(Object result)
	{
		WeShopItemInfo info =  (WeShopItemInfo) result;
		if (itemInfo != null)
		{
			if (itemInfo.status.success)
			{
				if (launchMode >= 0)
				{
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("WeShopItemInfo", itemInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (actionItem.keepInHistory == false)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					if (launchMode == 0)//跳转新activity
					{
						context.startActivity(intent);
					}
					else if (launchMode == 1){//跳转新activity并等待返回结果
						((Activity) context).startActivityForResult(intent, 60234);
					}
				}
				else //显示item详情页
				{
					WeShopDetailPageView detailPageView = new WeShopDetailPageView(context);
						detailPageView.setLayoutParams(layoutParams);
						BaseActivity activity = (BaseActivity) context;
						detailPageView.bind(activity, actionItem, itemInfo);
						container.addView(detailPageView);
				}
			}
			else
			{
				ActionLauncher.postToMainThread((Activity) context, itemInfo.status.message, itemInfo.status);
			}
		}
		else
		{
			ActionLauncher.postToMainThread((Activity) context, context.getString(R.string.load_failed), null);
		}

		// Reached on every branch, closing the dialog that the constructor showed.
		progressDialog.dismiss();
		super.onPostExecute(info);
	}
}
