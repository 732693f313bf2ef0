package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * "Use this file": returns the file's path to the screen that opened the picker ("FilePath").
 */
final class FileConfirmListener implements DialogInterface.OnClickListener {
	private final FileItemClickListener owner;
	private final String path;

	FileConfirmListener(FileItemClickListener owner, String path) {
		this.owner = owner;
		this.path = path;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The result must be set before finish, so the opener receives the path under the
		// "FilePath" extra.
		owner.adapter.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("FilePath", path));
		owner.adapter.activity.finish();
	}
}
