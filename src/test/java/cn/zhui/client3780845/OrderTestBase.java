package cn.zhui.client3780845;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubs.server.BackendServer;

/** What the order and payment tests share: the stand-in, opening screens and reading them. */
public abstract class OrderTestBase {

	protected BackendServer server;

	protected void start() throws Exception {
		server = TestServer.start();
	}

	/** Waits for from to start an activity, and starts it. */
	protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
		Intent[] started = new Intent[1];
		TestServer.waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static View row(ListView list, int position) {
		shadowOf(list).populateItems();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	protected static String row(ListView list, int position, int id) {
		return ((TextView) row(list, position).findViewById(id)).getText().toString();
	}

	/** The text of the newest dialog, once one shows. */
	protected static String dialogText() throws Exception {
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog instanceof android.app.AlertDialog ? shadowOf((android.app.AlertDialog) dialog).getMessage().toString() : "";
	}

	@SuppressWarnings("unchecked")
	protected List<Object> list(String... path) {
		Object o = server.data;
		for (String key : path)
			o = ((Map<String, Object>) o).get(key);
		return (List<Object>) o;
	}

	@SuppressWarnings("unchecked")
	protected Map<String, Object> order(long tid) {
		for (Object o : list("orders"))
			if (((Number) ((Map<String, Object>) o).get("TID")).longValue() == tid)
				return (Map<String, Object>) o;
		return null;
	}
}
