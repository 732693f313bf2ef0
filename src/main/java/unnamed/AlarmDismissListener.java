/*
 * Dialog button handler that closes the alarm alert activity, whichever button index is reported.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3780845.AlarmAlert;

public final class AlarmDismissListener implements DialogInterface.OnClickListener {
	private AlarmAlert alarmAlert;

	public AlarmDismissListener(final AlarmAlert alarmAlert) {
		this.alarmAlert = alarmAlert;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.alarmAlert.finish();
	}
}
