/*
 * Dialog button handler that leaves the alarm alert and opens the main screen. It passes the
 * alarm's identifiers and new content along as intent extras.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3780845.AlarmAlert;
import cn.zhui.client3780845.main;

public final class AlarmOpenMainListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert;
	private AlarmInfo alarmInfo;

	public AlarmOpenMainListener(final AlarmAlert alarmAlert, AlarmInfo alarmInfo) {
		this.alarmAlert = alarmAlert;
		this.alarmInfo = alarmInfo;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent mainIntent = new Intent(alarmAlert, main.class);
		// Main is launched in a new task, and the extras below are the only alarm data it
		// receives.
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putInt("SCID", alarmInfo.scid);
		bundle.putInt("SoftID", alarmInfo.softId);
		bundle.putLong("NewLastID", alarmInfo.newLastId);
		bundle.putString("NewContent", alarmInfo.newContent);
		bundle.putInt("ZhuiType", alarmInfo.zhuiType);
		bundle.putInt("ZhuiID", alarmInfo.zhuiId);
		mainIntent.putExtras(bundle);
		alarmAlert.startActivity(mainIntent);
		// The alert finishes right after the launch, so pressing back from main does not return to
		// it.
		alarmAlert.finish();
	}
}
