package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3780845.R;

/**
 * The shell's back button: the web view's previous page, or, with none left, asks to quit.
 */
final class HtmlBackClickListener implements View.OnClickListener {
	final HtmlModeInitializer owner;

	HtmlBackClickListener(HtmlModeInitializer owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		// Goes back inside the web view first. The quit prompt appears only when it has no history
		// left, and Cancel just closes it.
		if (owner.host.activity.webView.canGoBack())
			owner.host.activity.webView.goBack();
		else
			new AlertDialog.Builder(owner.host.activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip).setMessage(R.string.QuitApp).setPositiveButton(R.string.Ok, new QuitDialogListener(this)).setNegativeButton(R.string.Cancel, null).show();
	}
}
