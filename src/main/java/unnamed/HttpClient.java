/*
 * Wraps HttpURLConnection for GET, form POST, upload with progress, and picture download. Every
 * request uses a 15 s connect and 30 s read timeout and turns a status of 400 or above into an
 * IOException. GET bodies can be kept in static in-memory maps keyed by the full URL and guarded
 * by the cache map's lock. post and upload build the whole request body in memory first;
 * writeMultipart splits an &-joined query string into form fields and appends the file parts.
 */
package unnamed;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import android.os.Handler;
import android.widget.BaseAdapter;

/**
 * The app's transport: GETs a URL, answers its body as a parsed node (request) or as text
 * (requestText), and keeps bodies for cacheTime seconds when useCache is set.
 */
public final class HttpClient {
	/**
	 * Body text by URL; an entry counts only while its time in cacheExpiry lies in the future.
	 */
	private static final Map<String, String> cache = new HashMap<String, String>();
	/**
	 * Expiry per URL in epoch milliseconds, written under the same lock as cache.
	 */
	private static final Map<String, Long> cacheExpiry = new HashMap<String, Long>();

	private HttpClient() {
	}

	public static JsonNode request(Context context, String url, int cacheTime, boolean useCache, boolean raw) throws IOException, JSONException {
		return new JsonNode(requestText(context, url, cacheTime, useCache, raw));
	}

	/** The body as text; raw callers parse it themselves. */
	public static String requestText(Context context, String url, int cacheTime, boolean useCache, boolean raw) throws IOException {
		synchronized (cache) {
			Long expiry = cacheExpiry.get(url);
			// A hit also needs useCache on this call. An expired entry falls through to a fresh
			// request, which overwrites it when caching applies.
			if (useCache && expiry != null && expiry > System.currentTimeMillis())
				return cache.get(url);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() >= 400)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			String body = readAll(connection.getInputStream());
			// cacheTime is in seconds, and multiplying by 1000L keeps the arithmetic in long; 60
			// gives an expiry 60000 ms ahead. A cacheTime of 0 or less stores nothing.
			if (useCache && cacheTime > 0) {
				synchronized (cache) {
					cache.put(url, body);
					cacheExpiry.put(url, System.currentTimeMillis() + cacheTime * 1000L);
				}
			}
			return body;
		} finally {
			connection.disconnect();
		}
	}

	static String readAll(InputStream in) throws IOException {
		return new String(readBytes(in), "UTF-8");
	}

	/**
	 * POSTs params (a query string, "&"-joined) to url, as multipart/form-data with the file parts
	 * when there are any, and answers the parsed body.
	 */
	public static JsonNode post(Context context, String url, String params, SubAction[] parts) throws IOException, JSONException {
		// Time-stamped boundary; the same string goes into the Content-Type header so the server
		// can split the parts.
		String boundary = "----zhui" + System.currentTimeMillis();
		// Without file parts the params string is sent unchanged as a urlencoded form, and null
		// params send an empty body.
		boolean multipart = parts != null && parts.length > 0;
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		if (!multipart)
			body.write((params == null ? "" : params).getBytes("UTF-8"));
		else
			writeMultipart(body, boundary, params, parts, null);
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", multipart ? "multipart/form-data; boundary=" + boundary : "application/x-www-form-urlencoded");
		try {
			OutputStream out = connection.getOutputStream();
			body.writeTo(out);
			out.close();
			if (connection.getResponseCode() >= 400)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			return new JsonNode(readAll(connection.getInputStream()));
		} finally {
			connection.disconnect();
		}
	}

	/** Writes params' fields and the file parts (named fileField, or each by its own name when null). */
	private static void writeMultipart(ByteArrayOutputStream body, String boundary, String params, SubAction[] parts, String fileField) throws IOException {
		// Each name=value pair becomes one field, with both sides URL-decoded. A pair with no '='
		// or an empty name (eq 0) is skipped, so "a=1&b" yields only field a.
		for (String pair : (params == null ? "" : params).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + URLDecoder.decode(pair.substring(0, eq), "UTF-8") + "\"\r\n\r\n" + URLDecoder.decode(pair.substring(eq + 1), "UTF-8") + "\r\n").getBytes("UTF-8"));
		}
		for (SubAction part : parts) {
			// In-memory data takes precedence over the path; otherwise the whole file is read
			// here.
			byte[] data = part.data != null ? part.data : readBytes(new FileInputStream(part.path));
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + (fileField == null ? part.name : fileField) + "\"; filename=\"" + part.name + "\"\r\nContent-Type: " + part.mime + "\r\n\r\n").getBytes("UTF-8"));
			body.write(data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		// The closing boundary ends with "--" to mark that no parts follow.
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
	}

	static byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// read returns -1 at end of stream, which ends the loop.
		for (int n; (n = in.read(buffer)) > 0; )
			out.write(buffer, 0, n);
		// Closes the stream it was given, so callers cannot read from it afterwards.
		in.close();
		return out.toByteArray();
	}

	/**
	 * POSTs params and the file parts to url as multipart/form-data, showing the share sent as
	 * entry's progress (below 100) in adapter through handler, and answers the parsed body.
	 */
	public static JsonNode upload(Context context, String url, String params, SubAction[] parts, Handler handler, final BaseAdapter adapter, final EvaluationItem entry) throws IOException, JSONException {
		String boundary = "----upload" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Every file part here is sent under the field name "file", whatever the part's own name
		// is.
		writeMultipart(body, boundary, params, parts, "file");
		byte[] bytes = body.toByteArray();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		connection.setDoOutput(true);
		// Fixed-length streaming sends the bytes as they are written instead of buffering the
		// whole body first, so the progress below follows the data actually handed over.
		connection.setFixedLengthStreamingMode(bytes.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		Runnable redraw = new Runnable() {
			public void run() {
				adapter.notifyDataSetChanged();
			}
		};
		try {
			OutputStream out = connection.getOutputStream();
			// Writes 4096-byte chunks and, after each one, sets progress to sent*99/length in long
			// arithmetic, so it never passes 99. For 10000 bytes it goes 40, 81, 99.
			for (int sent = 0; sent < bytes.length; ) {
				int n = Math.min(4096, bytes.length - sent);
				out.write(bytes, sent, n);
				sent += n;
				entry.progress = (int) (sent * 99L / bytes.length);
				// The same Runnable is posted once per chunk; each redraw shows whatever progress
				// holds when it runs.
				handler.post(redraw);
			}
			out.close();
			if (connection.getResponseCode() >= 400)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			return new JsonNode(readAll(connection.getInputStream()));
		} finally {
			connection.disconnect();
		}
	}

	/** Downloads a picture. */
	public static android.graphics.Bitmap downloadBitmap(Context context, String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(30000);
		try {
			if (connection.getResponseCode() >= 400)
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(connection.getInputStream());
			// BitmapFactory returns null for data it cannot decode; turning that into an
			// IOException leaves callers a single failure type.
			if (bitmap == null)
				throw new IOException("not a picture: " + url);
			return bitmap;
		} finally {
			connection.disconnect();
		}
	}
}
