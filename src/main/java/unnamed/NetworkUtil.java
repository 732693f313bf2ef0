/*
 * Static helpers that keep no state: an online check through the system ConnectivityManager, a
 * dp-to-pixel conversion, JPEG compression of a bitmap into bytes, and a hex MD5 digest of text.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;

/**
 * Network state and screen-unit helpers.
 */
public final class NetworkUtil {

	private NetworkUtil() {
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager and no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel, e.g. 7 dp at density 1.5 gives
		// 10.5 + 0.5, so 11.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The picture as JPEG bytes; recycle frees the bitmap afterwards. */
	public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		if (recycle)
			bitmap.recycle();
		return out.toByteArray();
	}

	/** The MD5 of text in hex (cache file names). */
	public static String hash(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			// %02x pads each byte to two digits, so the 16-byte digest always gives 32 characters.
			for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (Exception e) {
			// Checked exceptions from the digest or charset lookup are rethrown unchecked, so
			// callers need no try.
			throw new IllegalStateException(e);
		}
	}
}
