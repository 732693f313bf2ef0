/*
 * Loads the first page of favorites for an action item off the main thread, with a loading dialog
 * shown from construction until onPostExecute. doInBackground builds the list URL from the item's
 * actionParam and keeps the parsed result in the result field. onPostExecute reads that field, not
 * its parameter. It then opens BaseActivity with the list and action extras, adds a CListView to
 * the given container, or posts an error message.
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
import cn.zhui.client3780845.view.CListView;

/**
 * 加载收藏列表，并打开列表页面或将列表添加到布局容器中
 */
public final class FavoriteListTask extends AsyncTask<Object, Object, FavoriteListResult> { 
    private FavoriteListResult result;               //任务加载成功后的收藏列表结果
    private ActionItem item;                         //对应的动作项
    private int target;                              //动作的启动方式：负数：添加到当前容器 0：startActivity 1：startActivityForResult
    private Context context;                         //当前上下文
    private LoadingDialog dialog;                    //加载对话框
    private Intent intent;                           //跳转对应的intent
    private LayoutRelative container = null;         //如果当前动作在布局容器内被触发，该代理类在该动作执行完成后需要更新该布局容器中的布局
    private RelativeLayout.LayoutParams layoutParams = null; //如果当前动作在布局容器内被触发，对应的布局参数
    private InnerItem innerItem;                            //子项信息指针
    /**
     * @param context 上下文
     * @param item 需要执行的动作项
     * @param target 跳转的目标，负数表示不跳转而添加到容器，0表示startActivity，1表示startActivityForResult
     * @param innerItem 行动的内部项目指针
     * @param container 布局容器，如果当前动作需要向布局容器中添加布局，请传递该参数
     * @param params 布局参数，如果容器不为空，请传递该参数
     */
    public FavoriteListTask(Context context, ActionItem item, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = item;
        this.target = target;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = params;
        // The dialog is shown here rather than in onPreExecute. Create the task only when it is
        // about to be executed, because nothing but onPostExecute or a load exception closes the
        // dialog.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected FavoriteListResult doInBackground(Object... params) {
        return loadFavoriteList();
    }

    /**
     * 当任务执行完毕时被调用，该方法会启动对应的页面或添加列表，并关闭对话框
     *
     * @param result 返回的结果
     */
    @Override
    protected void onPostExecute(FavoriteListResult result) {
        // A null result means loadFavoriteList threw, so the generic load-failure string is posted
        // with no status. A result with a failed status posts the server's message together with
        // that status.
        if(this.result != null) {
            if(this.result.status.success) {
                // Any non-negative target builds the intent. Only 0 and 1 start anything, so a
                // target of 2, for example, opens no page.
                if(target >= 0) {
                    intent = new Intent(context, BaseActivity.class);
                    // The result, the action item and the inner item go in whole as extras, so
                    // each must be a type putExtra accepts, such as Serializable or Parcelable.
                    intent.putExtra("ListInfo", this.result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    //不保留在历史栈中
                    if(item.keepInHistory == false) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Target 0 starts the page plainly. Target 1 casts the context to Activity and
                    // uses request code 60234, which CartResultHandler checks before doing a
                    // pending cart reload.
                    if(target == 0) {
                        context.startActivity(intent);
                    }else if(target == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }
                }else {
                    // A negative target places the list inline, so container and layoutParams must
                    // be non-null and the context must be a BaseActivity.
                    CListView view = new CListView(context);
                    view.setLayoutParams(layoutParams);
                    view.setData((BaseActivity)context, item, this.result);
                    container.addView(view);
                }
            }else {
                // The error paths also cast the context to Activity, so this task needs an
                // Activity context even when it opens nothing.
                ActionLauncher.postToMainThread((Activity)context, this.result.status.message, this.result.status);
            }
        }else {
            ActionLauncher.postToMainThread((Activity)context, context.getString(R.string.api_load_fail), null);
        }
        // The dialog is closed on every path through this method, success or failure.
        dialog.dismiss();
        super.onPostExecute(result);
    }

    /**
     * 加载FavoriteListResult对象
     *
     * @return 加载完成的FavoriteListResult对象
     */
    private FavoriteListResult loadFavoriteList() {
        try {
            Context context = this.context;
            String params = item.actionParam;
            // Example: with actionParam "a=1", the query is "?a=1&CurrentPage=1&PageSize=20"
            // followed by the common params, so only the first 20 favorites are requested.
            String url = AppConfig.getServerUrl(context, "") + "/weshop/item/WsItemFavList." + AppConfig.pageExtension + "?" +
                params + "&CurrentPage=1&PageSize=20" + AppConfig.getCommonParams(context);
            // If the request or parsing throws, the field keeps its prior value, which is null for
            // a fresh task; onPostExecute reports that as a load failure.
            result = new FavoriteListResult(HttpClient.request(context, url, 0, true, false));
        }catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
        return result;
    }

}
