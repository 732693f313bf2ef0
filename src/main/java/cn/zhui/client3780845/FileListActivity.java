package cn.zhui.client3780845;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FileListAdapter;
import unnamed.FileListLayout;

/**
 * The file picker: browses the device's folders from "/" (row 0 goes up) and returns the picked
 * file's path ("FilePath" extra, RESULT_OK) after asking.
 */
public class FileListActivity extends BaseActivity {

	public ListView listView;
	/** The shown folder first, then its entries' paths. */
	private final ArrayList<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new FileListLayout(this, this));
	}

	public static ArrayList<String> paths(FileListActivity activity) {
		return activity.paths;
	}

	/** Shows folder path with its entries, folders first, each group by name. */
	public static void showDirectory(FileListActivity activity, String path, File[] files) {
		// Index 0 is the shown folder itself; entries start at 1.
		activity.paths.clear();
		activity.paths.add(path);
		// A null list, as for an unreadable folder, leaves only the folder row.
		if (files != null) {
			// Sorted on a copy, so the caller's array keeps its order.
			File[] sorted = files.clone();
			// Folders come before files; within each group, names compare without case.
			Arrays.sort(sorted, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
			for (File file : sorted)
				activity.paths.add(file.getAbsolutePath());
		}
		activity.setHeaderTitle(path, null);
		// The adapter gets a copy, so the next clear does not change the list it shows.
		activity.listView.setAdapter(new FileListAdapter(activity, activity, new ArrayList<String>(activity.paths)));
	}
}
