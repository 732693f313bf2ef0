package unnamed;

import cn.zhui.client3780845.component.MySendMessage;
import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

/**
 * Starts history loading for a message history list view on a new background thread.
 */
public class HistoryLoader implements MySendMessage.OnSendListener
{
    public final WeShopMessageHistroyListView listView;

    public HistoryLoader(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
    {
        listView = paramWeShopMessageHistroyListView;
    }

    public void onSend()
    {
        // Each call starts a new thread; repeated calls are not merged.
        new Thread(new SendMessageTask(this)).start();
    }
}
