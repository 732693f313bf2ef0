/*
 * Sends the evaluation off the UI thread. Comment actions go through ApiClient.postComment; others
 * go through an order-finish URL built from the page's order parameters, the text and the picture
 * ids. Each outcome is posted to the page's UI handler as its own runnable, for success, server
 * rejection or exception. Those runnables show a message or finish the activity.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitRunnable implements Runnable {

    /**
     * Package-visible so that the posted runnables can reach the evaluation page through it.
     */
    final SubmitClickListener listener;

    private String picIds;

    SubmitRunnable(SubmitClickListener listener, String picIds) {
        this.listener = listener;
        this.picIds = picIds;
    }

    @Override
    public final void run() {

        try {

            String content = WeShopEvaluationView.getInputEdit(listener.evaluationView).getText()
                    .toString();
            // An empty text with pictures is replaced by the evaluation_picture_only string. With
            // no text and no pictures, an empty text is sent.
            if (content.equals("")) {
                if (!picIds.equals("")) {
                    content = WeShopEvaluationView.getActivity(listener.evaluationView).getString(R.string.evaluation_picture_only);
                }
            }

            if (listener.item.isComment) {

                // Passes the text and the picture ids, zeros for the other numeric arguments, and
                // the page's order parameters.
                CommentPostResult result = ApiClient.postComment(
                        WeShopEvaluationView.getActivity(listener.evaluationView), 0,
                        content, 0, 0, 0, picIds, WeShopEvaluationView.getOrderParams(listener.evaluationView));

                if (!result.status.success) {

                    WeShopEvaluationView.getUiHandler(listener.evaluationView).post(
                            new CommentSubmitFailRunnable(this, result));

                } else {

                    WeShopEvaluationView.getUiHandler(listener.evaluationView).post(
                            new SubmitReturnRunnable(this));

                }

            } else {

                BaseActivity activity = WeShopEvaluationView.getActivity(listener.evaluationView);
                String params = WeShopEvaluationView.getOrderParams(listener.evaluationView);

                // Text and picture ids are URL-encoded because they hold user input and commas.
                // The order parameters are inserted as they are.
                String url = AppConfig.getServerUrl(activity, "")
                        + "/weshop/order/WsOrderFinish." + AppConfig.pageExtension + "?"
                        + params + "&msg=" + URLEncoder.encode(content)
                        + "&PicIds=" + URLEncoder.encode(picIds)
                        + AppConfig.getCommonParams(activity);

                // Only the StatusInfo object of the response is read into the result.
                ActionResult result = new ActionResult(
                        HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
                if (!result.success) {

                    WeShopEvaluationView.getUiHandler(listener.evaluationView).post(
                            new SubmitErrorRunnable(this, result));

                } else {

                    WeShopEvaluationView.getUiHandler(listener.evaluationView).post(new SubmitDoneRunnable(this));

                }

            }

        } catch (Exception e) {

            // Any exception, from reading the input to parsing the response, ends here and is
            // shown by its message.
            WeShopEvaluationView.getUiHandler(listener.evaluationView).post(new SubmitExceptionRunnable(this, e));

        }
    }
}
