/*
 * Posted to the UI handler when the send request returns a failure status, it shows the server's
 * message through the message history view and its activity.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

final class MessageSendFailTask implements Runnable {

    private SendMessageTask sender;

    private MessageResponse result;

    MessageSendFailTask(final SendMessageTask sender, final MessageResponse result) {
        this.sender = sender;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopMessageHistroyListView.showMessage(sender.presenter.listView,
                WeShopMessageHistroyListView.getActivity(sender.presenter.listView), result.status.message);
    }

}
