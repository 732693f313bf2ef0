/*
 * Routes an ActionItem to the screen or background task that handles it. The public entry points
 * lead into dispatch. Dispatch first sends any item with a positive pageId to LoadPageTask, then
 * switches on actionType. Most types start a dedicated task and return. The others build an
 * Intent, and a shared tail fills in its extras and launches it for a result. Type 4 is handled
 * before dispatch: it shows a LoadingDialog and runs ActionSubmitThread with the sub-actions.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.ImageViewerActivity;
import cn.zhui.client3780845.MyApplication;
import cn.zhui.client3780845.MyCouponActivity;
import cn.zhui.client3780845.PaylistActivity;
import cn.zhui.client3780845.WeShopArgueActivity;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActionLauncher
{
	/**
	 * Handler() binds to the looper of whichever thread first initializes this class, and
	 * postToMainThread posts through it.
	 */
	static Handler handler = new Handler();

	/**
	 * Every branch that starts an activity, or posts a message, casts ctx to Activity, so a plain
	 * Context there throws ClassCastException. param is merged into actionParam only on the
	 * BaseActivity path of the shared tail.
	 */
	private static void dispatch(Context ctx, ActionItem action, String param, int isSwipe, InnerItem inner)
	{
		// A positive pageId takes priority over actionType, so the item is loaded as a page
		// whatever its type.
		if (action.pageId > 0)
		{
			new LoadPageTask(ctx, action, param, 1, inner, null, null).execute();
			return;
		}

		Intent intent = null;
		boolean isBaseActivity = true;

		// Each task-starting case returns at once, so the shared intent tail below runs only for
		// cases that set intent and break.
		switch (action.actionType)
		{
		case 1:
			new ContentListLoadTask(ctx, action, param, 1, inner, null, null).execute();
			return;

		case 2:
			new ContentShowLoadTask(ctx, action, param, 1, inner, null, null).execute();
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
			new ActionScreenTask(ctx, action, param, null).execute();
			return;

		case 200010:
			new ShopHomeTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 241:
			new LastMessageLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 210:
			new ReceiverListLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 261:
			// Types 261 and 200008 pass an empty string instead of param, unlike 235, which
			// forwards param but passes no InnerItem.
			new ActionScreenTask(ctx, action, "", inner).execute();
			return;

		case 200008:
			new ActionScreenTask(ctx, action, "", inner).execute();
			return;

		case 220:
		case 222:
			new CommentListLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 240:
			new MessageHistoryLoadTask(ctx, action, 1, inner, null, null).execute();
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
			// This intent is launched here instead of through the shared tail, so it carries only
			// the unmodified ActionItem. It has no InnerItem, no appended param and no history
			// flag, and it uses its own request code, 60235, rather than the 60234 used below.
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
			new ActionScreenTask(ctx, action, "", null).execute();
			return;

		case 262:
			new FriendDynamicLoadTask(ctx, action, 1, inner, null, null).execute();
			return;

		case 270:
			// Started without a result callback and with no extras.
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
		// These three types fall through to the shared tail with a plain BaseActivity intent.
		case 10:
		case 200011:
		case 200012:
			intent = new Intent(ctx, BaseActivity.class);
			break;
		case 11:
			intent = new Intent(ctx, ImageViewerActivity.class);
			break;
		case 14:
			// actionParam is expected to be "&PackageID=" followed by a package name, and removing
			// the marker leaves the name. For example, "&PackageID=x.y" gives "x.y".
			String packageName = action.actionParam.replace("&PackageID=", "");
			Intent intent0 = new Intent(Intent.ACTION_MAIN, null);
			intent0.addCategory(Intent.CATEGORY_LAUNCHER);
			String intentClass = "";
			ApiClient.logDebug("CheckNewService", packageName);
			// Scans every launcher activity and keeps the first one whose package matches. If none
			// matches, intentClass stays empty and the item opens in BaseActivity instead.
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
				// Clearing isBaseActivity makes the tail skip the ActionItem extras and apply the
				// fixed flag set.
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
			// sourceId holds the phone number. ACTION_DIAL opens the dialer prefilled with it but
			// does not place the call.
			Uri uri = Uri.parse("tel:" + action.sourceId);
			intent = new Intent(Intent.ACTION_DIAL, uri);
			isBaseActivity = false;
			break;
		case 101:
		case 102:
			isBaseActivity = false;
			intent = new Intent(Intent.ACTION_VIEW);
			// sourceId is parsed as the URI to view and handed to whatever app resolves it.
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
			// When wxApi is null the check is skipped and the task runs. The notice appears only
			// when wxApi exists and reports the app as not installed. Neither branch sets intent,
			// so nothing is launched below.
			if (MyApplication.wxApi != null && !MyApplication.wxApi.isWXAppInstalled())
			{
				postToMainThread((Activity) ctx, ctx.getString(R.string.WeixinNotInstalled), null);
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

		// Cases that leave intent null, such as 16, 104, 105 or an unlisted type, end here without
		// launching anything.
		if (intent != null)
		{
			intent.putExtra("InnerItem", inner);
			if (isBaseActivity)
			{
				// The copy gets param appended, so the caller's item is left unchanged, while the
				// separate "ActionParam" extra keeps the original value. For example, actionParam
				// "&ID=5" with param "&P=2" puts "&ID=5&P=2" in the copy and "&ID=5" in the extra.
				ActionItem action0 = action.copy();
				action0.actionParam = action.actionParam + param;
				intent.putExtra("ActionItem", action0);
				intent.putExtra("ZID", action.zid);
				intent.putExtra("ActionID", action.actionId);
				intent.putExtra("SourceID", action.sourceId);
				intent.putExtra("ActionParam", action.actionParam);

				// Items not marked keepInHistory get FLAG_ACTIVITY_NO_HISTORY, so they drop off
				// the back stack once the user leaves them.
				if (!action.keepInHistory)
				{
					intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				}
			}
			else
			{
				// setFlags replaces all existing flags with this fixed set for dialer, viewer,
				// external-app and WeShopArgueActivity targets.
				intent.setFlags(10239);
			}

			((Activity) ctx).startActivityForResult(intent, 60234);
			return;
		}
	}

	/**
	 * Shorthand with an empty extra parameter and no sub-actions; it always returns 0.
	 */
	public static int startAction(Activity ctx, ActionItem action, InnerItem inner)
	{
		return startActionWithSubs(ctx, action, "", null, inner);
	}

	/**
	 * Accepts any Context, but the activity-launching branches of dispatch still cast it to
	 * Activity. It always returns 0.
	 */
	public static int startContextAction(Context ctx, ActionItem action, InnerItem inner)
	{
		dispatch(ctx, action, "", 1, inner);
		return 0;
	}

	/**
	 * Type 4 shows a LoadingDialog and hands subs, extra, inner and the dialog to
	 * ActionSubmitThread, while every other type goes straight to dispatch. Both paths return 0.
	 */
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
			new ActionSubmitThread(subs, ctx, action, extra, inner, dialog).start();
			return 0;
		}
		return 0;
	}

	public static void showActionChooser(final Activity ctx, ArrayList list, InnerItem inner)
	{
		// The array has one slot more than the list, for the trailing Cancel entry, so an empty
		// list yields a dialog with only Cancel. List elements must be ActionItem, or the cast
		// throws.
		CharSequence[] items = new CharSequence[list.size() + 1];

		for (int i = 0; i < list.size(); i++)
		{
			items[i] = ((ActionItem) list.get(i)).title;
		}

		items[items.length - 1] = ctx.getString(R.string.Cancel);

		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setTitle(ctx.getString(R.string.ChooseAction));
		// ActionDialogListener receives the same items, list and inner, so it can map the tapped
		// index back to an action.
		builder.setItems(items, new ActionDialogListener(items, ctx, list, inner));

		// Any exception while creating or showing the dialog is swallowed, so the chooser then
		// simply does not appear.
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
		// execute receives param first and url second.
		new ActionPostTask(activity).execute(param, url);
	}

	static void postToMainThread(Activity activity, String arg, ActionResult result)
	{
		// Runs ActionPostRunnable on the shared handler's thread with the activity, the message
		// and an optional result; the caller in dispatch passes null as the result.
		handler.post(new ActionPostRunnable(result, activity, arg));
	}
}
