package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's HTTP+JSON backend, which can't be had: a small working replacement on
 * 127.0.0.1 that answers the paths the app builds from an in-memory store, seeded from
 * data.json beside it, that requests really change. JDK only.
 * Run: java stubs.server.BackendServer PORT [DATA_FILE]
 */
public final class BackendServer {
	/** One path's answer: a Map or List is sent as JSON, a String as it is, a byte[] as a PNG. */
	public interface Route {
		Object handle(Request request) throws Exception;
	}

	/** A request's parameters (query and form body) and the user its login string names. */
	public static final class Request {
		public final Map<String, String> params = new HashMap<String, String>();
		public final String path;
		public String user = "guest";
		public byte[] body = new byte[0];

		Request(String path) {
			this.path = path;
		}

		public String str(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		public long num(String name, long fallback) {
			try {
				return Long.parseLong(str(name).trim());
			} catch (NumberFormatException e) {
				return fallback;
			}
		}
	}

	private static BackendServer running;
	private final Map<String, Route> routes = new java.util.concurrent.ConcurrentHashMap<String, Route>();
	private HttpServer http;
	/** The store: the data file's content, changed by requests. */
	public Map<String, Object> data;
	/** The port it answers on. */
	public int port;

	public BackendServer(String dataJson) {
		load(dataJson);
		registerRoutes();
	}

	/** Registers every part's routes, anew (a test may have replaced one). */
	private void registerRoutes() {
		routes.clear();
		CoreRoutes.register(this);
		ContentRoutes.register(this);
		AccountRoutes.register(this);
		ShopRoutes.register(this);
		OrderRoutes.register(this);
		SocialRoutes.register(this);
		ListsRoutes.register(this);
		CouponRoutes.register(this);
	}

	/** Starts the stand-in on 127.0.0.1:port, or reloads the running one's store from dataJson and its routes. */
	public static synchronized BackendServer start(int port, String dataJson) throws IOException {
		if (running != null) {
			running.load(dataJson);
			running.registerRoutes();
			return running;
		}
		BackendServer server = new BackendServer(dataJson);
		server.port = port;
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::serve);
		server.http.start();
		running = server;
		return server;
	}

	/** Reads a data file, such as the data.json beside this folder. */
	public static String readFile(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), readFile(args.length > 1 ? args[1] : "stubs/server/data.json"));
		System.out.println("backend stand-in on 127.0.0.1:" + args[0]);
	}

	@SuppressWarnings("unchecked")
	public synchronized void load(String dataJson) {
		data = (Map<String, Object>) Json.parse(dataJson);
	}

	/** Answers path (without its extension, any case) with route. */
	public void route(String path, Route route) {
		routes.put(path.toLowerCase(), route);
	}

	private void serve(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		int dot = path.lastIndexOf('.');
		if (dot > path.lastIndexOf('/'))
			path = path.substring(0, dot);
		Request request = new Request(path);
		parseParams(exchange.getRequestURI().getRawQuery(), request.params);
		request.body = readAll(exchange.getRequestBody());
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded"))
			parseParams(new String(request.body, StandardCharsets.UTF_8), request.params);
		int code = 200;
		String body;
		try {
			Route route = routes.get(path.toLowerCase());
			if (route == null) {
				code = 404;
				body = "no route for " + path;
			} else {
				Object answer;
				synchronized (this) {
					Object user = map(data, "sessions").get(request.str("LoginStr"));
					if (user != null)
						request.user = user.toString();
					answer = route.handle(request);
				}
				body = answer instanceof String ? (String) answer : answer instanceof byte[] ? null : Json.write(answer);
				if (body == null) {
					exchange.getResponseHeaders().set("Content-Type", "image/png");
					exchange.sendResponseHeaders(200, ((byte[]) answer).length);
					exchange.getResponseBody().write((byte[]) answer);
					exchange.close();
					return;
				}
			}
		} catch (Exception e) {
			code = 500;
			body = String.valueOf(e);
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	static void parseParams(String query, Map<String, String> into) {
		if (query == null || query.isEmpty())
			return;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; )
			out.write(buffer, 0, n);
		return out.toByteArray();
	}

	/** The child map under key, made when missing. */
	@SuppressWarnings("unchecked")
	public static Map<String, Object> map(Map<String, Object> parent, String key) {
		Object child = parent.get(key);
		if (!(child instanceof Map)) {
			child = new LinkedHashMap<String, Object>();
			parent.put(key, child);
		}
		return (Map<String, Object>) child;
	}

	/** The child list under key, made when missing. */
	@SuppressWarnings("unchecked")
	public static List<Object> list(Map<String, Object> parent, String key) {
		Object child = parent.get(key);
		if (!(child instanceof List)) {
			child = new ArrayList<Object>();
			parent.put(key, child);
		}
		return (List<Object>) child;
	}

	/** A number field of a stored object. */
	public static long num(Map<String, Object> object, String key) {
		Object value = object.get(key);
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	/** A response whose "StatusInfo" says success or failure with message. */
	public static Map<String, Object> status(boolean success, String message) {
		Map<String, Object> status = new LinkedHashMap<String, Object>();
		status.put("Success", success);
		status.put("Message", message);
		Map<String, Object> response = new LinkedHashMap<String, Object>();
		response.put("StatusInfo", status);
		return response;
	}
}
