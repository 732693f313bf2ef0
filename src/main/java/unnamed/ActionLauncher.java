package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.ImageViewerActivity;
import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.MyCouponActivity;
import cn.zhui.client3780845.PaylistActivity;
import cn.zhui.client3780845.WeShopArgueActivity;
import cn.zhui.client3780845.component.LayoutRelative;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher
{
	static Handler handler = new Handler();

	private static void dispatch(Context ctx, ActionItem action, String param, int isSwipe, InnerItem inner)
	{
		if (action.pageId > 0)
		{
			new LoadPageTask(ctx, action, param, 1, inner, null, null).execute();
			return;
		}

		Intent intent = null;
		boolean isBaseActivity = true;

		switch (action.actionType)
		{
		case 1:
			new ActionTaskL(ctx, action, param, 1, inner, null, null).execute();
			return;

		case 2:
			new ActionTaskN(ctx, action, param, 1, inner, null, null).execute();
			return;

		case 3:
			new ActionLaunchTask(ctx, action, param, 0, 1, inner, null, null).execute();
			return;

		case 202:
			new ItemDetailLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 203:
			new FavoriteListTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 235:
			new ActionTaskE(ctx, action, param).execute();
			return;

		case 200010:
			new ShopHomeTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 241:
			new ActionTaskB(ctx, action, 1, inner, null, null).execute();
			return;

		case 210:
			new ActionTaskP(ctx, action, 1, inner, null, null).execute();
			return;

		case 261:
			new ActionTaskC(ctx, action, 1, inner, null, null).execute();
			return;

		case 200008:
			new ActionTaskD(ctx, action, 1, inner, null, null).execute();
			return;

		case 220:
		case 222:
			new ActionTaskR(ctx, action, 1, inner, null, null).execute();
			return;

		case 240:
			new ActionTaskA(ctx, action, 1, inner, null, null).execute();
			return;

		case 260:
			new ActionOpenTask(ctx, action, param, 1, inner, null, null).execute();
			return;

		case 200009:
			new OpenPageTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 230:
			new OrderSubmitLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 232:
			new MyOrderLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 234:
			intent = new Intent(ctx, BaseActivity.class);
			intent.putExtra("ActionItem", action);
			((Activity) ctx).startActivityForResult(intent, 60235);
			return;

		case 238:
			new OrderDetailLoadTask(ctx, action, 1, null, null, null).execute();
			return;

		case 250:
			new ShopCartLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 231:
			new PayStartTask(ctx, action).execute();
			return;

		case 233:
			new LogisticLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 237:
			new ActionTaskI(ctx, action).execute();
			return;

		case 262:
			new FriendDynamicLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 270:
			intent = new Intent(ctx, MyCouponActivity.class);
			((Activity) ctx).startActivity(intent);
			return;
		case 271:
			new CouponListLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 280:
			new ShopListLoadTask(ctx, action, 1, new ArrayList(), 1, inner, null, null).execute();
			return;

		case 281:
			new ShopDetailTask(ctx, action, 1, 0, inner, null, null).execute();
			return;
		case 10:
			intent = new Intent(ctx, BaseActivity.class);
			break;
		case 11:
			intent = new Intent(ctx, ImageViewerActivity.class);
			break;
		case 14:
			String packageName = action.actionParam.replace("&PackageID=", "");
			Intent intent0 = new Intent(Intent.ACTION_MAIN, null);
			intent0.addCategory(Intent.CATEGORY_LAUNCHER);
			String intentClass = "";
			ApiClient.logDebug("CheckNewService", packageName);
			List<ResolveInfo> resolveinfoList = ctx.getPackageManager().queryIntentActivities(intent0, 0);
			for (int i = 0; i < resolveinfoList.size(); ++i)
			{
				ApiClient.logDebug("CheckNewService", resolveinfoList.get(i).activityInfo.packageName);
				if (resolveinfoList.get(i).activityInfo.packageName.equals(packageName))
				{
					intentClass = resolveinfoList.get(i).activityInfo.name;
					break;
				}
			}
			if (intentClass.equals(""))
			{
				intent = new Intent(ctx, BaseActivity.class);
			}
			else
			{
				isBaseActivity = false;
				intent = new Intent();
				intent.setClassName(packageName, intentClass);
			}
			break;
		case 15:
			intent = new Intent(ctx, PaylistActivity.class);
			Bundle bundle0 = new Bundle();
			bundle0.putSerializable("ActionItem", action);
			intent.putExtras(bundle0);
			break;
		case 16:
			return;
		case 100:
			Uri uri = Uri.parse("tel:" + action.sourceId);
			intent = new Intent(Intent.ACTION_DIAL, uri);
			isBaseActivity = false;
			break;
		case 101:
		case 102:
			isBaseActivity = false;
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(action.sourceId));
			break;
		case 103:
			intent = new Intent(ctx, CaptureActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ActionItem", action);
			intent.putExtras(bundle);
			break;
		case 104:
		case 105:
			if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())
			{
				postToMainThread((Activity) ctx, ctx.getString(2131165521), null);
			}
			else
			{
				new WxPayTask(action.wxExtra, action.sourceId, action.wxContent, action.title, action.actionType == 105).execute();
			}
			break;
		case 244:
		case 245:
			intent = new Intent(ctx, WeShopArgueActivity.class);
			intent.putExtra("ActionItem", action);
			isBaseActivity = false;
			break;
		}

		if (intent != null)
		{
			intent.putExtra("InnerItem", inner);
			if (isBaseActivity)
			{
				ActionItem action0 = action.copy();
				action0.actionParam = action.actionParam + param;
				intent.putExtra("ActionItem", action0);
				intent.putExtra("ZID", action.zid);
				intent.putExtra("ActionID", action.actionId);
				intent.putExtra("SourceID", action.sourceId);
				intent.putExtra("ActionParam", action.actionParam);

				if (!action.keepInHistory)
				{
					intent.setFlags(32 * 32 * 32 * 32 * 32 * 32);// Intent.FLAG_ACTIVITY_NO_HISTORY
				}

				boolean extraFlag = action.extraFlag;
			}
			else
			{
				intent.setFlags(10239);
			}

			((Activity) ctx).startActivityForResult(intent, 60234);
			return;
		}
	}

	public static int startAction(Activity ctx, ActionItem action, InnerItem inner)
	{
		return startActionWithSubs(ctx, action, "", null, inner);
	}

	public static int startContextAction(Context ctx, ActionItem action, InnerItem inner)
	{
		dispatch(ctx, action, "", 1, inner);
		return 0;
	}

	public static int startActionWithSubs(Activity ctx, ActionItem action, String extra, SubAction[] subs, InnerItem inner)
	{
		if (action.actionType != 4)
		{
			dispatch(ctx, action, extra, 1, inner);
		}
		else if (action.actionType == 4)
		{
			LoadingDialog dialog = LoadingDialog.create(ctx);
			dialog.show();
			new ActionTaskB2(subs, ctx, action, extra, inner, dialog).start();
			return 0;
		}
		return 0;
	}

	public static void showActionChooser(final Activity ctx, ArrayList list, InnerItem inner)
	{
		CharSequence[] items = new CharSequence[list.size() + 1];

		for (int i = 0; i < list.size(); i++)
		{
			items[i] = ((ActionItem) list.get(i)).title;
		}

		items[items.length - 1] = ctx.getString(2131165222);

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(ctx.getString(2131165321));
		builder.setItems(items, new ActionDialogListener(items, ctx, list, inner));

		try
		{
			builder.create().show();
		}
		catch (Exception ex)
		{
		}
	}

	public static void loadItemById(Activity activity, long id)
	{
		new ActionLoadTask(activity).execute(id);
	}

	public static void postRequest(Activity activity, String url, String param)
	{
		new ActionPostTask(activity).execute(param, url);
	}

	static void postToMainThread(Activity activity, String arg, ActionResult result)
	{
		handler.post(new ActionPostRunnable(result, activity, arg));
	}
}

/**
 * Starts the chosen action of a dialog of actions; the last row (cancel) only closes it.
 */
final class ActionDialogListener implements DialogInterface.OnClickListener
{
	private final Activity activity;
	private final ArrayList list;
	private final InnerItem inner;

	ActionDialogListener(CharSequence[] items, Activity activity, ArrayList list, InnerItem inner)
	{
		this.activity = activity;
		this.list = list;
		this.inner = inner;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		if (which < list.size())
			ActionLauncher.startAction(activity, (ActionItem) list.get(which), inner);
	}
}

/**
 * The result or error dialog: the message, and the result's actions (with cancel) to choose from.
 */
final class ActionPostRunnable implements Runnable
{
	private final ActionResult result;
	private final Activity activity;
	private final String message;

	ActionPostRunnable(ActionResult result, Activity activity, String message)
	{
		this.result = result;
		this.activity = activity;
		this.message = message;
	}

	public void run()
	{
		if (activity.isFinishing())
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224);
		if (result == null || result.actions.isEmpty())
			builder.setMessage(message).setPositiveButton(2131165221, null);
		else
		{
			CharSequence[] items = new CharSequence[result.actions.size() + 1];
			for (int i = 0; i < result.actions.size(); i++)
				items[i] = result.actions.get(i).title;
			items[items.length - 1] = activity.getString(2131165222);
			builder.setTitle(message).setItems(items, new ActionDialogListener(items, activity, result.actions, null));
		}
		builder.show();
	}
}

/**
 * Loads the action group of an action id: one action starts at once, several are offered to choose.
 */
final class ActionLoadTask extends AsyncTask<Long, Object, ActionGroup>
{
	private final Activity activity;
	private final LoadingDialog dialog;

	ActionLoadTask(Activity activity)
	{
		this.activity = activity;
		dialog = LoadingDialog.create(activity);
		dialog.show();
	}

	protected ActionGroup doInBackground(Long... ids)
	{
		try
		{
			return ApiClient.requestActionGroup(activity, 0, ids[0].intValue(), "", "", null, false);
		}
		catch (Exception e)
		{
			ApiClient.logDebug("ActionLoadTask", "" + e);
			return null;
		}
	}

	protected void onPostExecute(ActionGroup group)
	{
		dialog.dismiss();
		if (group == null)
			ActionLauncher.postToMainThread(activity, activity.getString(2131165199), null);
		else if (!group.status.success)
			ActionLauncher.postToMainThread(activity, group.status.message, group.status);
		else if (group.actions.size() == 1)
			ActionLauncher.startAction(activity, group.actions.get(0), null);
		else
			ActionLauncher.showActionChooser(activity, group.actions, null);
	}
}

/**
 * POSTs a parameter string to a URL and shows the answer's message and actions.
 */
final class ActionPostTask extends AsyncTask<String, Object, ActionResult>
{
	private final Activity activity;

	ActionPostTask(Activity activity)
	{
		this.activity = activity;
	}

	protected ActionResult doInBackground(String... args)
	{
		try
		{
			return new ActionResult(HttpClient.post(activity, args[1] + AppConfig.getCommonParams(activity), args[0], null).getObject("StatusInfo"));
		}
		catch (Exception e)
		{
			ApiClient.logDebug("ActionPostTask", "" + e);
			return null;
		}
	}

	protected void onPostExecute(ActionResult result)
	{
		ActionLauncher.postToMainThread(activity, result == null ? activity.getString(2131165199) : result.message, result);
	}
}

/**
 * Type 4: posts the action with its extra parameters and file parts, then shows the answer.
 */
final class ActionTaskB2 extends Thread
{
	private final SubAction[] parts;
	private final Activity activity;
	private final ActionItem item;
	private final String extra;
	private final LoadingDialog dialog;

	ActionTaskB2(SubAction[] parts, Activity activity, ActionItem item, String extra, InnerItem inner, LoadingDialog dialog)
	{
		this.parts = parts;
		this.activity = activity;
		this.item = item;
		this.extra = extra;
		this.dialog = dialog;
	}

	public void run()
	{
		ActionResult result = null;
		try
		{
			result = ApiClient.postAction(activity, item, extra, parts);
		}
		catch (Exception e)
		{
			ApiClient.logDebug("ActionTaskB2", "" + e);
		}
		ActionLauncher.handler.post(new Runnable()
		{
			public void run()
			{
				dialog.dismiss();
			}
		});
		ActionLauncher.postToMainThread(activity, result == null ? activity.getString(2131165199) : result.message, result);
	}
}

/**
 * The types that name no screen of their own (235, 237, 261, 200008) open the host as type 10
 * does: BaseActivity loads the action's group by its ZID, ActionID and SourceID.
 */
class ActionScreenTask
{
	private final Context context;
	private final ActionItem item;
	private final String param;
	private final InnerItem inner;

	ActionScreenTask(Context context, ActionItem item, String param, InnerItem inner)
	{
		this.context = context;
		this.item = item;
		this.param = param;
		this.inner = inner;
	}

	void execute()
	{
		ActionItem screen = item.copy();
		screen.actionType = 10;
		ActionLauncher.startActionWithSubs((Activity) context, screen, param, null, inner);
	}
}

final class ActionTaskC extends ActionScreenTask
{
	ActionTaskC(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		super(context, item, "", inner);
	}
}

final class ActionTaskD extends ActionScreenTask
{
	ActionTaskD(Context context, ActionItem item, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params)
	{
		super(context, item, "", inner);
	}
}

final class ActionTaskE extends ActionScreenTask
{
	ActionTaskE(Context context, ActionItem item, String param)
	{
		super(context, item, param, null);
	}
}

final class ActionTaskI extends ActionScreenTask
{
	ActionTaskI(Context context, ActionItem item)
	{
		super(context, item, "", null);
	}
}
