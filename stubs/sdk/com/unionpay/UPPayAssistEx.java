package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for UnionPay's payment plugin SDK (UPPayAssistEx), which can't be had here: billing.
 * The plugin is not installed (startPay answers PLUGIN_NOT_FOUND, installing fails) unless a test
 * sets testInstalled; then startPay opens the plugin's screen, whose "pay_result" the test gives.
 */
public class UPPayAssistEx {

	public static final int PLUGIN_VALID = 0;
	public static final int PLUGIN_NOT_FOUND = -1;
	public static final int REQUEST_CODE = 10;
	/** Whether the plugin is installed; only a test sets it. */
	public static boolean testInstalled;

	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		if (!testInstalled)
			return PLUGIN_NOT_FOUND;
		activity.startActivityForResult(new Intent("com.unionpay.uppay.PayActivity").putExtra("paydata", tn).putExtra("mode", mode), REQUEST_CODE);
		return PLUGIN_VALID;
	}

	public static boolean installUPPayPlugin(Context context) {
		return testInstalled;
	}
}
