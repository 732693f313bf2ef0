/*
 * Background job that posts the edit box's text as a comment on the current item through
 * ApiClient. It then posts a success or failure runnable to the view's handler and closes the
 * loading dialog.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class DetailCommentSendTask implements Runnable { 
    final DetailCommentSendClickListener listener;
    DetailCommentSendTask(DetailCommentSendClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public void run() {
        try {
            /**
             * 如果当前输入框中的值不包含正在搜索的词，则重置记录的ID
             */
            if(WeShopDetailPageView.getReplyText(listener.view) == null || WeShopDetailPageView.getCommentEdit(listener.view).getText().toString().indexOf(WeShopDetailPageView.getReplyText(listener.view)) == -1) {
                // Example: if the reply text was removed from the box, indexOf returns -1, so both
                // ids become 0 before the post.
                WeShopDetailPageView.setReplyCommentId(listener.view, 0L);
                WeShopDetailPageView.setReplyUserId(listener.view, 0L);
            }
            // The item id, the reply ids and the detail's category id go with the text; the last
            // two arguments are always empty strings.
            CommentPostResult result = ApiClient.postComment(
                WeShopDetailPageView.getActivity(listener.view), 
                WeShopDetailPageView.getItemId(listener.view), 
                WeShopDetailPageView.getCommentEdit(listener.view).getText().toString(), 
                WeShopDetailPageView.getReplyCommentId(listener.view), 
                WeShopDetailPageView.getReplyUserId(listener.view), 
                WeShopDetailPageView.getDetail(listener.view).pageInfo.categoryId, "", "");
            // The result runnables are posted to the handler so they run on the main thread, while
            // this method stays on the worker thread.
            if(result.status.success) {
                WeShopDetailPageView.getHandler(listener.view).post(new DetailCommentSendSuccessTask(this, result));
            }else {
                WeShopDetailPageView.getHandler(listener.view).post(new DetailCommentSendFailTask(this, result));
            }
            // The dialog is closed on both paths. After an exception nothing is posted, so the
            // user sees no message.
            WeShopDetailPageView.getLoadingDialog(listener.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(listener.view).dismiss();
        }
    }

}
