/*
 * Runs on the UI thread after a send succeeds. It compares the new entry's time with the view's
 * stored last time and blanks the shown time when the gap is under 20 minutes, then adds the entry
 * to the message list. The first add builds and attaches a HistoryMessageAdapter, and later adds
 * refresh that adapter and scroll to the last row. The input box is cleared at the end.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendTask implements Runnable {

    private SendMessageTask sender;

    private MessageResponse result;

    MessageAppendTask(final SendMessageTask sender, final MessageResponse result) {
        this.sender = sender;
        this.result = result;
    }

    @Override
    public final void run() {

        try {
            // With no stored last time, previousTime stays 0, so the gap is huge and the time
            // stays shown.
            long previousTime = 0;

            if(WeShopMessageHistroyListView.getLastTime(sender.presenter.listView) != null
                    && !WeShopMessageHistroyListView.getLastTime(sender.presenter.listView).equals("")) {

                previousTime = WeShopMessageHistroyListView.getDateFormat(sender.presenter.listView).parse(WeShopMessageHistroyListView.getLastTime(sender.presenter.listView)).getTime();
            }

            long currentTime = WeShopMessageHistroyListView.getDateFormat(sender.presenter.listView).parse(result.entry.time).getTime();
            // Whole minutes by integer division: a gap of 19 min 59 s gives 19 and hides the time,
            // while a gap of exactly 20 min keeps it.
            long intervalMinutes = (currentTime - previousTime) / 1000 / 60;
            // The last time is stored before the entry's time can be blanked, so it keeps the real
            // send time for the next comparison.
            WeShopMessageHistroyListView.updateLastTime(sender.presenter.listView, result.entry.time);

            // Hide the timestamp for messages sent within 20 minutes of the previous one
            if(intervalMinutes < 20) {
                result.entry.time = "";
            }
        } catch(ParseException e) {
            e.printStackTrace();
        }

        WeShopMessageHistroyListView.getMessageList(sender.presenter.listView).add(result.entry);

        // Only the later-add branch scrolls to the final row; the first add just attaches the new
        // adapter.
        if(sender.presenter.listView.adapter == null) {
            sender.presenter.listView.adapter = new HistoryMessageAdapter(sender.presenter.listView,
                    WeShopMessageHistroyListView.getActivity(sender.presenter.listView),
                    WeShopMessageHistroyListView.getMessageList(sender.presenter.listView));

            WeShopMessageHistroyListView.getListView(sender.presenter.listView).setAdapter(sender.presenter.listView.adapter);
        } else {
            sender.presenter.listView.adapter.notifyDataSetChanged();
            WeShopMessageHistroyListView.getListView(sender.presenter.listView).setSelection(
                    WeShopMessageHistroyListView.getMessageList(sender.presenter.listView).size() - 1);
        }

        WeShopMessageHistroyListView.getMessageInput(sender.presenter.listView).setMessage("");
    }

}
