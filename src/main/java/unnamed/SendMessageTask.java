/*
 * Reads the query parameters and typed text from the message history view, and builds the
 * add-message URL from them plus the common parameters. It then makes the HTTP request off the UI
 * thread and wraps the reply in a MessageResponse. One runnable goes to the view's handler:
 * MessageSendFailTask on a failure status, MessageAppendTask on success, or an inline one that
 * shows the exception's message.
 */
package unnamed;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

/**
 * Background task that posts the typed message to the server. It hands the result, or the
 * error's message, to the UI handler and returns early on failure.
 */
public final class SendMessageTask implements Runnable {

    final MessageSendListener presenter;

    public SendMessageTask(final MessageSendListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        try {

            BaseActivity activity = WeShopMessageHistroyListView.getActivity(presenter.listView);
            String query = WeShopMessageHistroyListView.getParams(presenter.listView).query;
            String message = WeShopMessageHistroyListView.getMessageInput(presenter.listView).getText();

            // The one-argument URLEncoder.encode uses the platform default charset; the query
            // string is appended without encoding.
            String url = AppConfig.getServerUrl(activity, "") + "/weshop/user/WsMsgAdd." + AppConfig.pageExtension + "?"
                    + query + "&Msg=" + URLEncoder.encode(message) + AppConfig.getCommonParams(activity);
            MessageResponse response = new MessageResponse(HttpClient.request(activity, url, 0, true, false));

            if (!response.status.success) {
                WeShopMessageHistroyListView.getHandler(presenter.listView).post(new MessageSendFailTask(this, response));
                // Returning here keeps a failed send out of the append path.
                return;
            }

            WeShopMessageHistroyListView.getHandler(presenter.listView).post(new MessageAppendTask(this, response));
        } catch(final Exception e) {
            e.printStackTrace();
            // Because e is final, the posted runnable can read its message later on the UI thread.
            WeShopMessageHistroyListView.getHandler(presenter.listView).post(new Runnable() {
                public void run() {
                    WeShopMessageHistroyListView.showMessage(presenter.listView,
                            WeShopMessageHistroyListView.getActivity(presenter.listView), e.getMessage());
                }
            });
        }
    }

}
