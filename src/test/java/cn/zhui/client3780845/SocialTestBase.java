package cn.zhui.client3780845;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.BackendServer;
import stubs.server.Json;
import unnamed.ActionItem;

/** What the social tests share: the stand-in, a host screen, following started screens. */
abstract class SocialTestBase {

	/**
	 * Set by startServer. stored() and restoreRoutes read it, so they need startServer first.
	 */
	BackendServer server;

	void startServer() throws Exception {
		server = TestServer.start();
	}

	/** Registers the stand-in's own routes again, in place of those a test replaced, keeping its store. */
	void restoreRoutes() throws Exception {
		// Restarts from a JSON snapshot of the current store. TestServer.start also signs the app
		// out, so a signed-in test loses its sign-in here.
		server = TestServer.start(Json.write(server.data));
	}

	static ActionItem action(int type, String param) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionParam = param;
		return item;
	}

	/** A BaseActivity with nothing in it, to start actions from. */
	static BaseActivity host() {
		return Robolectric.buildActivity(BaseActivity.class, new Intent()).setup().get();
	}

	/** Builds the screen that from starts for a result next, once it is started. */
	static <T extends Activity> T follow(Activity from, Class<T> type) throws Exception {
		ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
		// Waits up to ten seconds for the next activity started for a result. A one-element array
		// lets the lambda pass it out.
		TestServer.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
		T screen = Robolectric.buildActivity(type, next[0].intent).setup().get();
		// Runs what setup posted before handing the screen back.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return screen;
	}

	/** The first view under root of type, in layout order. */
	static <V extends View> V find(View root, Class<V> type) {
		// Depth first, with root itself counted. Gives null when nothing matches.
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				V found = find(((ViewGroup) root).getChildAt(i), type);
				if (found != null)
					return found;
			}
		return null;
	}

	static String text(View row, int id) {
		View v = row.findViewById(id);
		// Fails the test on a missing id instead of a NullPointerException. A view that is not a
		// TextView throws ClassCastException.
		assertNotNull(v);
		return ((TextView) v).getText().toString();
	}

	@SuppressWarnings("unchecked")
	List<Object> stored(String key) {
		// The list object held in server.data itself, so rows added to it go into the server's
		// store.
		return (List<Object>) server.data.get(key);
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> row(Object o) {
		return (Map<String, Object>) o;
	}
}
