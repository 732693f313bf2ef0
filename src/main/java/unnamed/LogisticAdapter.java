/*
 * Binds a list of logistics entries to list rows, reusing each row view through a
 * LogisticViewHolder stored as the row's tag. The first row gets the current-step background and
 * white text, and every other row gets the normal background with dark grey text.
 * LogisticParseTask fills each entry's label before swapping the list in through setItems. A blank
 * label hides the row's label view.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {

    private WeShopLogisticView view;

    private BaseActivity activity;

    private LayoutInflater inflater;

    /**
     * This is a raw list whose elements getView casts to LogisticEntry.
     */
    private List items;

    public LogisticAdapter(final WeShopLogisticView view, final BaseActivity activity, final List items) {
        this.view = view;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

    public final void setItems(final List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View view, final ViewGroup parent) {
        LogisticViewHolder holder = null;

        // A recycled view that has no holder tag is handled like no view at all, so a fresh row is
        // inflated.
        if(view != null && view.getTag() != null) {
            holder = (LogisticViewHolder)view.getTag();
        } else {
            holder = new LogisticViewHolder(this.view);
            view = this.inflater.inflate(R.layout.item_logistic_listview, null);
            holder.labelView = (TextView)view.findViewById(R.id.label_view);
            holder.timeView = (TextView)view.findViewById(R.id.time_view);
            holder.descView = (TextView)view.findViewById(R.id.desc_view);
            holder.background = (RelativeLayout)view.findViewById(R.id.logistic_background);

            view.setTag(holder);
        }

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the other row style.
        if(position == 0) {

            holder.background.setBackgroundResource(R.drawable.current_logistic_background);
            holder.timeView.setTextColor(this.view.getResources().getColor(android.R.color.white));
            holder.descView.setTextColor(this.view.getResources().getColor(android.R.color.white));
        } else {
            holder.background.setBackgroundResource(R.drawable.logistic_background);
            holder.timeView.setTextColor(Color.parseColor("#444649"));
            holder.descView.setTextColor(Color.parseColor("#444649"));
        }

        LogisticEntry entry = (LogisticEntry)this.items.get(position);

        // An empty label marks an entry on the same day as the one above it, so its label view is
        // hidden.
        if(entry.label.equals("")) {
            holder.labelView.setVisibility(View.GONE);
        } else {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(entry.label);
        }

        // Keeps the text between the first space and the last colon, so a clock part like 14:30:00
        // after the space shows as 14:30.
        holder.timeView.setText(entry.time.substring(entry.time.indexOf(" ") + 1, entry.time.lastIndexOf(":")));
        holder.descView.setText(entry.description);

        return view;
    }

}
