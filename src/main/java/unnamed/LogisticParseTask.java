/*
 * Works on the owner's fetched logistics result, using the logistics view's year, month and day
 * fields as shared working state. Entries are walked in list order, and each one's time is parsed
 * with the view's date format. The fields hold the day of the last entry that started a new day,
 * so later entries on that same day get an empty label. After labelling, the fields are
 * overwritten with today's date, and the time elapsed since the last entry is written to the
 * countdown view.
 */
package unnamed;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

/**
 * Runs over a fetched logistics result, giving each entry a day label, then fills the adapter, the
 * parcel's carrier and the elapsed-time text. On failure it posts only the server message.
 */
final class LogisticParseTask implements Runnable {

    /**
     * Its parent.view is the logistics view whose fields and widgets this task reads and writes.
     */
    final LogisticFetchRunnable owner;

    final LogisticResult data;

    LogisticParseTask(final LogisticFetchRunnable owner, final LogisticResult data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void run() {

        // The success branch sets widgets directly instead of posting, so this task is expected to
        // run on the UI thread.
        if(data.status.success) {

            for(int i = 0; i < data.data.entries.size(); i++) {

                // A parse failure skips only this entry, leaving its label as it arrived and the
                // tracked day unchanged.
                try {

                    LogisticEntry entry = (LogisticEntry) data.data.entries.get(i);

                    Date date = WeShopLogisticView.getDateFormat(owner.parent.view).parse(entry.time);

                    if(i == 0) {
                        WeShopLogisticView.setYear(owner.parent.view, date.getYear());
                        WeShopLogisticView.setMonth(owner.parent.view, date.getMonth());
                        WeShopLogisticView.setDay(owner.parent.view, date.getDate());
                        // The label is the text between the first dash and the first space, so a
                        // time in yyyy-MM-dd HH:mm:ss form yields MM-dd.
                        entry.label = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                    } else {

                        // When year, month and day all match the tracked day, the label is blanked
                        // so the adapter hides it.
                        if (WeShopLogisticView.getYear(owner.parent.view) == date.getYear()
                            && WeShopLogisticView.getMonth(owner.parent.view) == date.getMonth()
                            && WeShopLogisticView.getDay(owner.parent.view) == date.getDate()) {

                            entry.label = "";

                        } else {
                            WeShopLogisticView.setYear(owner.parent.view, date.getYear());
                            WeShopLogisticView.setMonth(owner.parent.view, date.getMonth());
                            WeShopLogisticView.setDay(owner.parent.view, date.getDate());

                            entry.label = entry.time.substring(entry.time.indexOf("-") + 1, entry.time.indexOf(" "));
                        }
                    }

                        // Every entry that starts a day, the first one included, may be today or
                        // yesterday.
                        if(!entry.label.equals("")) {
                            Date today = new Date();
                            if(date.getYear() == today.getYear()
                                    && date.getMonth() == today.getMonth()
                                    && date.getDate() == today.getDate()) {

                                entry.label = WeShopLogisticView.getResources(owner.parent.view).getString(R.string.today);
                            }

                            // Adding one day to the entry's date and comparing the result with
                            // today detects yesterday. This result and the today check can never
                            // both match.
                            DateHelper yesterday = new DateHelper(date);
                            yesterday.addDays(1);


                            if(yesterday.getYear() == today.getYear()
                                    && yesterday.getMonth() == today.getMonth()
                                    && yesterday.getDay() == today.getDate()) {
                                entry.label = WeShopLogisticView.getResources(owner.parent.view).getString(R.string.yesterday);
                            }

                        }
                } catch(ParseException e) {
                    e.printStackTrace();
                }
            }


            WeShopLogisticView.getAdapter(owner.parent.view).setItems(data.data.entries);
            WeShopLogisticView.getAdapter(owner.parent.view).notifyDataSetChanged();
            // A blank carrier leaves the carrier view's existing text in place.
            if (data.data.carrier.length() > 0)
                ((android.widget.TextView) owner.parent.view.findViewById(R.id.logistic_carrier)).setText(data.data.carrier);


            try {
                if(data.data.entries.size() > 0) {

                    Date now = new Date();
                    // The tracked day is set to today here, but a later run still re-seeds it from
                    // its own first entry.
                    WeShopLogisticView.setYear(owner.parent.view, now.getYear());
                    WeShopLogisticView.setMonth(owner.parent.view, now.getMonth());
                    WeShopLogisticView.setDay(owner.parent.view, now.getDate());
                    // The last entry is the starting point of the elapsed time, while the adapter
                    // shows the first row as the current step.
                    Date earliest = WeShopLogisticView.getDateFormat(owner.parent.view).parse(((LogisticEntry) data.data.entries.get(data.data.entries.size() - 1)).time);
                    // Integer division truncates, so 50 hours apart gives totalDays 2 and
                    // totalHours 50 - 48 = 2.
                    long totalDays = (now.getTime() - earliest.getTime()) / 1000 / 24 / 60 /60;
                    long totalHours = (now.getTime() - earliest.getTime()) / 1000 / 60 /60 - totalDays * 24;

                    // In the resource string, # is replaced by the day count and * by the
                    // remaining hours.
                    WeShopLogisticView.getCountdownView(owner.parent.view).setText(
                            WeShopLogisticView.getResources(owner.parent.view).getString(R.string.total_elapsed_time)
                                    .replace("#", String.valueOf(totalDays)).replace("*", String.valueOf(totalHours)));
                }
            } catch(ParseException e) {
                e.printStackTrace();
            }
        } else {
            WeShopLogisticView.getHandler(owner.parent.view).post(new LogisticUpdateRunnable(this));
        }
    }

}
