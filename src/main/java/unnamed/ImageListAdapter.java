/*
 * List adapter that shows ActionItems as rows with an icon and a label from the viewer_action_row
 * layout, reusing rows through an ImageItemHolder kept in the view tag. Type 100 rows show the
 * home icon with the GoHome text and open the main activity. Type 105 rows show the reload icon
 * with the ViewReload text and start a fresh viewer load for the activity's source id.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.ImageViewerActivity;
import cn.zhui.client3780845.R;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter {
    /**
     * Read by OpenViewerClickListener to get the source id and run the load task.
     */
    final ImageViewerActivity activity;
    /**
     * Read by OpenMainClickListener as the context that starts the main activity.
     */
    Context context;
    private LayoutInflater inflater;
    private ArrayList items;

    public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id, so ids do not follow an item when the list order changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageItemHolder holder;
        // A recycled view is reused only when its tag is an ImageItemHolder; anything else gets a
        // freshly inflated row and a new holder.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageItemHolder)) {
            holder = new ImageItemHolder(this);
            convertView = this.inflater.inflate(R.layout.viewer_action_row, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.chooseIcon);
            holder.label = (TextView) convertView.findViewById(R.id.descriptionText);
            convertView.setTag(holder);
        } else {
            holder = (ImageItemHolder) convertView.getTag();
        }
        // An action type other than 100 or 105 leaves the row's icon, label and click listener
        // untouched: layout defaults on a new row, or whatever the row's previous item set on a
        // recycled one.
        switch (((ActionItem) this.items.get(position)).actionType) {
            case 100:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.content_main_icon));
                holder.label.setText(this.activity.getResources().getString(R.string.GoHome));
                // A new listener is set on every bind and replaces the old one, so a recycled row
                // acts on its current item's type.
                convertView.setOnClickListener(new OpenMainClickListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.content_reload_icon));
                holder.label.setText(this.activity.getResources().getString(R.string.ViewReload));
                convertView.setOnClickListener(new OpenViewerClickListener(this));
                break;
        }
        return convertView;
    }
}
