package unnamed;

import cn.zhui.client3780845.component.MySendMessage;
import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

/**
 * Sends the typed message of a message history list view on a new background thread.
 */
public class MessageSendListener implements MySendMessage.OnSendListener
{
    public final WeShopMessageHistroyListView listView;

    public MessageSendListener(WeShopMessageHistroyListView historyView)
    {
        listView = historyView;
    }

    /**
     * Returns at once. The send runs on its own thread, so anything it changes on the view must be
     * posted back to the UI thread.
     */
    public void onSend()
    {
        // Each call starts a new thread; repeated calls are not merged.
        new Thread(new SendMessageTask(this)).start();
    }
}
