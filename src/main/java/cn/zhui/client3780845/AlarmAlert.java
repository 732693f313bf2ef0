/*
 * Shows a dialog built from the launching intent's extras. The new content is its message, the
 * open button gets the collected AlarmInfo, and a cancel button sits beside it.
 */
package cn.zhui.client3780845;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import unnamed.AlarmDismissListener;
import unnamed.AlarmInfo;
import unnamed.AlarmOpenMainListener;

/**
 * The new-content alert that the notification opens: the content, "open" (the home with the
 * alert's data) and "cancel".
 */
public class AlarmAlert extends Activity {

	public AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When extras exist, a missing key reads as 0 for the ints and the long and as null for
		// the string, as Bundle's getters do.
		Bundle extras = getIntent().getExtras();
		AlarmInfo info = new AlarmInfo();
		if (extras != null) {
			info.scid = extras.getInt("SCID");
			info.softId = extras.getInt("SoftID");
			info.zhuiType = extras.getInt("ZhuiType");
			info.zhuiId = extras.getInt("ZhuiID");
			info.newLastId = extras.getLong("NewLastID");
			info.newContent = extras.getString("NewContent");
		}
		// setCancelable(false) keeps the back key from dismissing the dialog, so the user has to
		// pick one of the two buttons.
		dialog = new AlertDialog.Builder(this).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.notif_new_content).setMessage(info.newContent).setCancelable(false)
				.setPositiveButton(R.string.alarm_open, new AlarmOpenMainListener(this, info)).setNegativeButton(R.string.Cancel, new AlarmDismissListener(this)).show();
	}
}
