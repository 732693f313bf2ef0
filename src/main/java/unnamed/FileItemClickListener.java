/*
 * Handles a tap on a file-list row. Row 0 moves up to the parent directory, a directory row opens
 * that directory, and a file row asks the user to confirm the file. The path is looked up in
 * FileListActivity.paths at the position FileListAdapter gave this listener when it bound the row.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3780845.FileListActivity;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener {
    final FileListAdapter adapter;
    private int position;

    FileItemClickListener(FileListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        int pos = this.position;
        FileListAdapter adapter = this.adapter;

        // Taps whose position is beyond the current path list are ignored.
        if (FileListActivity.paths(adapter.activity).size() > pos) {
            // Row 0 holds the current directory itself and acts as "up". At the root, getParent()
            // is null, so the tap does nothing.
            if (pos == 0) {
                File currentDir = new File(FileListActivity.paths(adapter.activity).get(pos));
                if (currentDir.getParent() != null) {
                    // listFiles() returns null for a directory that cannot be read, and that null
                    // is passed on as is.
                    FileListActivity.showDirectory(adapter.activity, currentDir.getParent(), currentDir.getParentFile().listFiles());
                }
            } else {
                File clickedFile = new File(FileListActivity.paths(adapter.activity).get(pos));

                if (clickedFile.isDirectory()) {
                    FileListActivity.showDirectory(adapter.activity, clickedFile.getAbsolutePath(), clickedFile.listFiles());
                } else {
                    String filePath = FileListActivity.paths(adapter.activity).get(pos);
                    AlertDialog.Builder dialog = new AlertDialog.Builder(v.getContext())
                            .setIcon(R.drawable.alert_dialog_icon)
                            .setTitle(R.string.AppTip)
                            .setMessage(R.string.UseThisFile)
                            .setPositiveButton(R.string.Ok, new FileConfirmListener(this, filePath))
                            .setNegativeButton(R.string.Cancel, new FileCancelListener(this));
                    dialog.show();
                }
            }
        }
    }
}
