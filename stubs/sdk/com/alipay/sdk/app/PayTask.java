package com.alipay.sdk.app;

import android.app.Activity;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), which can't be had here: billing.
 * It answers "6001" (the user left without paying) unless a test sets testResultStatus; when a
 * test makes it answer "9000" it first tells the order's notify_url that the trade succeeded, as
 * Alipay's servers would.
 */
public class PayTask {

	/** The resultStatus the stand-in answers; only a test sets it. */
	public static String testResultStatus = "6001";

	public PayTask(Activity activity) {
	}

	/** Pays orderInfo (blocking, off the main thread) and answers Alipay's result string. */
	public String pay(String orderInfo, boolean showLoading) {
		String status = testResultStatus;
		if ("9000".equals(status)) {
			try {
				InputStream in = new URL(field(orderInfo, "notify_url") + "?out_trade_no=" + field(orderInfo, "out_trade_no") + "&trade_status=TRADE_SUCCESS").openStream();
				in.close();
			} catch (Exception e) {
				status = "6002";
			}
		}
		return "resultStatus={" + status + "};memo={};result={" + ("9000".equals(status) ? orderInfo + "&success=\"true\"" : "") + "}";
	}

	private static String field(String orderInfo, String name) {
		int start = orderInfo.indexOf(name + "=\"") + name.length() + 2;
		return orderInfo.substring(start, orderInfo.indexOf('"', start));
	}
}
