package cn.zhui.client3780845;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubs.server.BackendServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import stubs.server.Json;

/** What the order and payment tests share: the stand-in, opening screens and reading them. */
public abstract class OrderTestBase {

	protected BackendServer server;

	protected void start() throws Exception {
		server = TestServer.start();
	}

	/** Copies order 1 as order tid in state. */
	@SuppressWarnings("unchecked")
	protected Map<String, Object> addOrder(long tid, String state) {
		Map<String, Object> copy = (Map<String, Object>) Json.parse(Json.write(order(1)));
		copy.put("TID", tid);
		copy.put("State", state);
		list("orders").add(copy);
		return copy;
	}

	/** Adds a second shop (2, "Cup Corner") with a tea cup (sku 91, 12.50) in the guest's cart. */
	@SuppressWarnings("unchecked")
	protected void secondShop() {
		list("shops").add(Json.parse("{\"ShopID\": 2, \"Name\": \"Cup Corner\", \"UserID\": 7}"));
		list("items").add(Json.parse("{\"ItemID\": 9, \"ShopID\": 2, \"Title\": \"Tea cup\", \"Rows\": [\"White\"], \"Columns\": [], \"Skus\": [{\"SkuID\": 91, \"Stock\": 5, \"Price\": \"12.50\"}]}"));
		list("carts", "guest").add(Json.parse("{\"ItemID\": 9, \"SkuID\": 91, \"Quantity\": 1}"));
		((Map<String, Object>) server.data.get("shippingFees")).put("2", Json.parse("{\"0\": 8.0, \"310100\": 5.0}"));
	}

	/** Starts the action of type with param from a plain host, and answers the screen it opens. */
	protected static BaseActivity open(int type, String param) throws Exception {
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem action = new ActionItem();
		action.actionType = type;
		action.actionParam = param;
		ActionLauncher.startAction(host, action, null);
		return next(host, BaseActivity.class);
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
		TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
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
