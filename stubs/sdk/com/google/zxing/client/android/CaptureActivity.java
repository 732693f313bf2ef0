package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the barcode scanner's CaptureActivity, a camera device that can't be had here: it
 * answers its caller at once with the code that a test handed it (RESULT_OK, "SCAN_RESULT", and
 * the "ActionItem" it was started with), or RESULT_CANCELED when there is none.
 */
public class CaptureActivity extends Activity {

	/** The code that the next scan reads; set by a test. */
	public static String nextCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (nextCode == null)
			setResult(RESULT_CANCELED);
		else
			setResult(RESULT_OK, new Intent().putExtras(getIntent()).putExtra("SCAN_RESULT", nextCode));
		nextCode = null;
		finish();
	}
}
