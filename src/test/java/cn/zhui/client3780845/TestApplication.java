package cn.zhui.client3780845;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

/**
 * The app as the tests run it (robolectric.properties): after each test it waits up to five
 * seconds for the app's worker threads, runs what they posted, and closes the windows left open,
 * so that a late post from one test (a countdown, the item page's auto-scroll) lays out no stale
 * window while Robolectric starts the next.
 */
public class TestApplication extends MyApplication implements TestLifecycleApplication {

	@Override
	public void beforeTest(Method method) {
	}

	@Override
	public void prepareTest(Object test) {
	}

	@Override
	public void afterTest(Method method) {
		// One deadline covers all joins together, so the whole wait stays near five seconds.
		long end = System.currentTimeMillis() + 5000;
		// Only non-daemon threads keeping the default "Thread-" names are waited for.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getName().startsWith("Thread-") && !thread.isDaemon())
				try {
					// join(0) would wait forever, so a passed deadline still waits at least 1 ms.
					thread.join(Math.max(1, end - System.currentTimeMillis()));
				} catch (InterruptedException e) {
					// When interrupted, it returns without running posts or closing windows.
					return;
				}
		shadowOf(Looper.getMainLooper()).idle();
		for (View window : WindowManagerGlobal.getInstance().getWindowViews())
			WindowManagerGlobal.getInstance().removeView(window, true);
	}
}
