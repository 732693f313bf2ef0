package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * The progress dialog that load tasks show while they wait for the server.
 */
public class LoadingDialog extends Dialog {

	private LoadingDialog(Context context) {
		super(context);
		setContentView(new ProgressBar(context));
		// The back key can close it.
		setCancelable(true);
	}

	public static LoadingDialog create(Context context) {
		return new LoadingDialog(context);
	}

	@Override
	public void dismiss() {
		// Guarded, so a second dismiss, or one before show, does nothing.
		if (isShowing())
			super.dismiss();
	}
}
