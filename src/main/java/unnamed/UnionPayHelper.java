package unnamed;

import android.app.Activity;
import android.content.Context;

import com.unionpay.UPPayAssistEx;

/**
 * Pays an order with the UnionPay plugin, whose result comes back to the activity's
 * onActivityResult ("pay_result"); and installs the plugin when it is missing.
 */
public final class UnionPayHelper {

	/**
	 * Holds static helpers only and is never instantiated.
	 */
	private UnionPayHelper() {
	}

	/** 0 when the plugin started; otherwise the plugin is missing. */
	public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
		return UPPayAssistEx.startPay(activity, spId, sysProvider, tn, mode);
	}

	/**
	 * Returns UPPayAssistEx's own answer for the install attempt, unchanged.
	 */
	public static boolean installPlugin(Context context) {
		return UPPayAssistEx.installUPPayPlugin(context);
	}
}
