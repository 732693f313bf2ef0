/*
 * Binds path strings to rows of the file_row layout for FileListActivity. Row 0 is always drawn as
 * the "up" entry. Later rows read their path from FileListActivity.paths at the same position and
 * show either a folder icon, or a file icon with modification time and size. Each bound row gets
 * new touch and click listeners that carry its position, which FileItemClickListener uses to
 * navigate or to pick a file.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.FileListActivity;
import cn.zhui.client3780845.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Adapter for file list display.
 *
 * Shows files and directories with icons, names, modification dates and sizes.
 */
public final class FileListAdapter extends BaseAdapter {
    /**
     * Read by the row listeners to reach paths and showDirectory.
     */
    final FileListActivity activity;  // Parent activity
    private LayoutInflater inflater;
    private int layoutId;
    /**
     * Its size drives getCount, so it decides how many rows exist.
     */
    private ArrayList items;  // File path strings

    public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
        layoutId = R.layout.file_row;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    /**
     * The position doubles as the id, so an id belongs to a slot rather than to a file.
     */
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int layout = layoutId;

        // A recycled view is reused as is, which is why every per-row icon, text and visibility is
        // set again below.
        if (convertView == null) {
            view = inflater.inflate(layout, parent, false);
        }

        String item = (String) items.get(position);
        if (item != null) {
            // Odd and even rows alternate between two background colours to stripe the list.
            if (position % 2 == 1) {
                view.setBackgroundColor(view.getResources().getColor(R.color.list_item_bg));
            } else {
                view.setBackgroundColor(view.getResources().getColor(R.color.list_item_selected_bg));
            }

            // New listeners are attached on every bind, so a recycled view always carries its
            // current position.
            view.setOnTouchListener(new FileItemTouchListener(this, position));

            TextView text0 = (TextView) view.findViewById(R.id.text0);
            text0.setVisibility(View.VISIBLE);

            if (position > 0) {
                // The path comes from FileListActivity.paths at this position, not from items.
                File file = new File(FileListActivity.paths(this.activity).get(position));
                if (file.isDirectory()) {
                    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_folder));
                    view.findViewById(R.id.text2).setVisibility(View.GONE);
                } else {
                    ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_plain));

                    TextView text2 = (TextView) view.findViewById(R.id.text2);
                    Date lastModified = new Date(file.lastModified());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(lastModified);

                    // Calendar months are zero-based, hence the +1. The pattern gives
                    // year-month-day hour:minute, padded to two digits.
                    String dateStr = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
                            cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH),
                            cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));

                    long fileLength = file.length();
                    String sizeStr = "";
                    // Sizes use integer division in steps of 1024. For example, 1023 bytes shows
                    // with the bytes suffix, 1536 bytes shows as 1KB, and 5,000,000 bytes shows as
                    // 4MB.
                    if (fileLength < 1024L) {
                        sizeStr = String.format("%d字节", fileLength);
                    } else if (fileLength >= 1024L && fileLength < 1048576L) {
                        sizeStr = String.format("%dKB", fileLength / 1024L);
                    } else if (fileLength >= 1048576L) {
                        sizeStr = String.format("%dMB", fileLength / 1024L / 1024L);
                    }

                    text2.setText(dateStr + "    " + sizeStr);
                    text2.setVisibility(View.VISIBLE);
                }

                text0.setText(file.getName());
            } else {
                ((ImageView) view.findViewById(R.id.icon)).setImageDrawable(view.getResources().getDrawable(R.drawable.file_up));
                text0.setText(R.string.UpDirectory);
                view.findViewById(R.id.text2).setVisibility(View.GONE);
            }

            // Every non-null row keeps at least two lines for the name and hides text1.
            text0.setMinLines(2);
            view.findViewById(R.id.text1).setVisibility(View.GONE);
            view.setOnClickListener(new FileItemClickListener(this, position));
        }

        return view;
    }
}
