package cn.zhui.client3780845;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubs.server.BackendServer;
import unnamed.AppConfig;

/** Test help: the backend stand-in on the app's configured port, and waiting for the app. */
public final class TestServer {

	/**
	 * Must be the port the app is configured to call.
	 */
	public static final int PORT = 18080;

	private TestServer() {
	}

	/** Starts (or reloads) the stand-in with the data file beside it. */
	public static BackendServer start() throws Exception {
		// The system property "stub.data" can point at another data file; the path is relative to
		// the working directory.
		return start(BackendServer.readFile(System.getProperty("stub.data", "stubs/server/data.json")));
	}

	/** Also signs the app out, so that each test starts as the guest unless it signs in. */
	public static BackendServer start(String dataJson) throws Exception {
		// Sign-in state is static, so it is cleared here, or it would leak from one test into the
		// next.
		AppConfig.loginString = null;
		MyApplication.loginUser = null;
		MyApplication.isLoggedIn = false;
		return BackendServer.start(PORT, dataJson);
	}

	/** Runs the main looper until condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// The looper runs before each check, so a condition met by already-posted work passes
			// at once.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// The condition is checked before the deadline, so one that holds right at the
			// deadline still passes.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for the app");
			// The sleep gives worker threads time to answer between looper runs.
			Thread.sleep(20);
		}
	}
}
