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

/**
 * The app's transport: GETs a URL, answers its body as a parsed node (request) or as text
 * (requestText), and keeps bodies for cacheTime seconds when useCache is set.
 */
public final class HttpClient {

	private static final Map<String, String> cache = new HashMap<String, String>();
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
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; )
			out.write(buffer, 0, n);
		in.close();
		return out.toString("UTF-8");
	}
}
