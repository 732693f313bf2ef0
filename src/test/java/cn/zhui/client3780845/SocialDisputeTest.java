/*
 * Opens the dispute screen for order 9 through action 245: a submit with no reason only shows an
 * alert and stores nothing, while one with a reason stores a single dispute and finishes with
 * result code 60235.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class SocialDisputeTest extends SocialTestBase {

	@Test
	public void aDisputeNeedsAReasonAndIsStoredForTheOrder() throws Exception {
		startServer();
		BaseActivity host = host();
		ActionLauncher.startAction(host, action(245, "&OrderID=9"), null);
		WeShopArgueActivity screen = follow(host, WeShopArgueActivity.class);
		screen.findViewById(R.id.argue_submit).performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The key is absent, not just empty, so the first submit stored no dispute.
		assertNull(server.data.get("orderDisputes"));
		((EditText) screen.findViewById(R.id.argue_reason)).setText("Arrived broken");
		screen.findViewById(R.id.argue_submit).performClick();
		// Finishing is the sign that the second submit went through.
		TestServer.waitFor(() -> screen.isFinishing());
		Map<String, Object> dispute = row(stored("orderDisputes").get(0));
		assertEquals(9L, dispute.get("OrderID"));
		assertEquals(245L, dispute.get("Type"));
		assertEquals("Arrived broken", dispute.get("Reason"));
		assertEquals(60235, shadowOf(screen).getResultCode());
	}
}
