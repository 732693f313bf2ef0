/*
 * Fetches the first page of friend activity in the background behind a loading dialog. On success
 * it either adds a WeShopFriendDynamicView to the given container or launches BaseActivity with
 * the result and the action's fields. The dialog is shown in the constructor, so it appears as
 * soon as the task is built; onPostExecute dismisses it on every path. A null result or a failed
 * status is reported through ActionLauncher instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopFriendDynamicView;

// 好友动态数据加载以及动态加载数据之后的处理函数
public final class FriendDynamicLoadTask extends AsyncTask {

    /**
     * 需要当前的启动上下文，从而保证相关代码能够正常执行
     */
    private Context context;

    /**
     * Supplies the intent extras and the history flag. It is read only when type is zero or above.
     */
    private ActionItem item;

    /**
     * A negative value adds the view inline. 0 starts the activity directly, and 1 starts it for a
     * result with request code 60234.
     */
    private int type;

    /**
     * 好友动态的数据Bean
     */
    private FriendDynamicPage result;

    /**
     * 启动Activity时，所传递的参数
     */
    private Intent intent;

    /**
     * 随Intent传递的InnerItem
     */
    private InnerItem innerItem;

    /**
     * 容纳好友动态View的容器
     */
    private LayoutRelative container;

    /**
     * 好友动态的布局信息
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * 加载提示对话框
     */
    private LoadingDialog dialog;

    public FriendDynamicLoadTask(Context context, ActionItem item, int type, InnerItem innerItem,
            LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
        this.context = context;
        this.item = item;
        this.type = type;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // The dialog is shown here rather than in onPreExecute, so it appears when the task is
        // constructed.
        dialog = LoadingDialog.create(context);
        dialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] p) {
        // The fetched page is also kept in the result field, which onPostExecute reads instead of
        // its argument.
        return loadFriendDynamic();
    }

    @Override
    protected final void onPostExecute(Object o) {

        if (result != null) {

            if (result.status.success) {

                if (type < 0) {

                    WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(context);
                    dynamicView.setLayoutParams(layoutParams);
                    // The context is cast to BaseActivity for binding, so inline mode needs an
                    // activity of that type.
                    dynamicView.bindData((BaseActivity) context, result);
                    container.addView(dynamicView);

                } else {

                    intent = new Intent(context,BaseActivity.class);
                    intent.putExtra("FriendDynamicList", result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);

                    // FLAG_ACTIVITY_NO_HISTORY keeps the launched screen off the back stack once
                    // the user leaves it.
                    if (!item.keepInHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    if (type == 0) {
                        context.startActivity(intent);
                    } else if (type == 1) {
                        ((Activity)context).startActivityForResult(intent, 60234);
                    }

                }

            } else {
                // A failed status passes both the server message and the status object on for
                // display.
                ActionLauncher.postToMainThread((Activity)context,
                        result.status.message, result.status);
            }

        } else {
            ActionLauncher.postToMainThread((Activity)context,
                    context.getString(R.string.load_failed), null);
        }

        // Reached on both success and failure, so the dialog never outlives the task's result.
        dialog.dismiss();

        super.onPostExecute(o);
    }

    /**
     * 获取好友动态数据，调用API获取数据
     * 
     * @return 好友动态页面数据Bean
     */
    private FriendDynamicPage loadFriendDynamic() {
        try {

            // Asks for page 1 with 20 entries. An exception leaves result null, which
            // onPostExecute reports with the load_failed string.
            result = ApiClient.getFriendDynamics(context, 1, 20);

        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
        return result;
    }
}
