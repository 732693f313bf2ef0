/*
 * Background body of the approval request. It builds the approval URL for the clicked comment,
 * sends it, and then posts exactly one success, failure or error task to the list view's UI
 * handler. The task changes no views itself; the dialog and toasts are left to the posted task.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopCommentListView;

final class ApproveRequestTask implements Runnable {
    final ApproveClickListener outer;
    ApproveRequestTask(ApproveClickListener listener) {
    	this.outer = listener;
    }
    @Override
    public final void run() {
    			try {
                    BaseActivity activity = outer.adapter.activity;
                    long targetId = outer.comment.commentId;
                    // Example: for commentId 42 the URL is the server base, then
                    // /weshop/item/WsCommentApproval., the configured page extension,
                    // ?commentId=42, and finally the common parameters.
                    StringBuilder baseUrl = new StringBuilder(AppConfig.getServerUrl(activity, ""));
                    baseUrl.append("/weshop/item/WsCommentApproval.");
                    baseUrl.append(AppConfig.pageExtension);
                    baseUrl.append("?commentId=");
                    baseUrl.append(targetId);
                    baseUrl.append(AppConfig.getCommonParams(activity));
                    // Only the StatusInfo object of the response is read. Its success flag chooses
                    // between the success and failure tasks.
                    ActionResult result = new ActionResult(HttpClient.request(activity, baseUrl.toString(), 0, true, false).getObject("StatusInfo"));
                    if (result.success) {
                        WeShopCommentListView.getUiHandler(outer.adapter.view).post(new ApproveSuccessTask(this, result));
                    } else {
                        WeShopCommentListView.getUiHandler(outer.adapter.view).post(new ApproveFailureTask(this, result));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception still posts a task that dismisses the progress dialog and says
                    // the request failed.
                    WeShopCommentListView.getUiHandler(outer.adapter.view).post(new ApproveErrorTask(this));
                }
            }
    }
