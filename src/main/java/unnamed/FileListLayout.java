/*
 * Inflates the file_list layout into itself, hands its ListView to the activity, resets the header
 * and opens the file-system root as the first directory shown.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.FileListActivity;
import cn.zhui.client3780845.R;

import java.io.File;

public final class FileListLayout extends RelativeLayout {
    public FileListLayout(FileListActivity activity, Context context) {
        super(context);

        inflate(context, R.layout.file_list, this);

        activity.listView = (ListView) findViewById(R.id.list);

        activity.setHeaderTitle(null, null);

        String initialPath = "/";
        // listFiles() on the root returns null when it cannot be read.
        File[] files = new File("/").listFiles();
        FileListActivity.showDirectory(activity, initialPath, files);
    }
}
