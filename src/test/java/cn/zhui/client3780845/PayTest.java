/*
 * Tests paying an unpaid order: launching the pay action from a host screen, the Alipay and
 * UnionPay buttons on the pay-type list, and the round trip in which a paid answer marks the order
 * paid and the pay screen shows the finished page. Each test first turns order 1 into unpaid order
 * 2. The stub's answer is kept in the static PayTask.testResultStatus, which a test sets before
 * tapping.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends OrderTestBase {

	/** A new unpaid order 2. */
	private void unpaidOrder() throws Exception {
		start();
		Map<String, Object> order = order(1);
		// Order 1 of the started data is renumbered in place, and the tests then read it back
		// through order(2).
		order.put("TID", 2L);
		order.put("State", "unpaid");
	}

	/**
	 * Builds the pay-type list directly, with an action item in the extras under "ActionItem", so
	 * that each test chooses which pay types it offers; the parameter names order 2.
	 */
	private PaylistActivity payList(String payTypes) {
		ActionItem item = new ActionItem();
		item.actionType = 15;
		item.actionParam = "&TIDs=2";
		item.payTypes = payTypes;
		Bundle bundle = new Bundle();
		bundle.putSerializable("ActionItem", item);
		return Robolectric.buildActivity(PaylistActivity.class, new Intent(RuntimeEnvironment.getApplication(), PaylistActivity.class).putExtras(bundle)).setup().get();
	}

	/**
	 * Restores the stub's default answer, which the unpaid-by-default test relies on, so that a
	 * "9000" set by the paid test does not carry into later tests.
	 */
	@After
	public void unpaidAgain() {
		com.alipay.sdk.app.PayTask.testResultStatus = "6001";
	}

	@Test
	public void payingAnOrderOpensThePayScreenWithItsOrderSellerAndPayTypes() throws Exception {
		unpaidOrder();
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem pay = new ActionItem();
		pay.actionType = 231;
		pay.actionParam = "TID=2&toUID=6";
		pay.payTypes = "1,2";
		unnamed.ActionLauncher.startAction(host, pay, null);
		// The action's parameters reach the pay screen as typed extras: TID and toUID as longs,
		// and payTypes as PayTypeList.
		Intent started = next(host, WeShopPayActivity.class).getIntent();
		assertEquals(2L, started.getLongExtra("TID", 0));
		assertEquals(6L, started.getLongExtra("toUID", 0));
		assertEquals("1,2", started.getStringExtra("PayTypeList"));
		assertEquals(60235, started.getIntExtra("ResultCode", 0));
	}

	@Test
	public void alipayAnswersUnpaidByDefault() throws Exception {
		unpaidOrder();
		PaylistActivity pay = payList("1");
		pay.findViewById(R.id.pay_alipay).performClick();
		// With the default stub answer, the Alipay tap ends in the not-paid dialog and order 2
		// stays unpaid.
		assertEquals("Not paid: the payment was left", dialogText());
		assertEquals("unpaid", order(2).get("State"));
	}

	@Test
	public void unionPayWithoutItsPluginOffersToInstallIt() throws Exception {
		unpaidOrder();
		PaylistActivity pay = payList("1,2");
		pay.findViewById(R.id.pay_unionpay).performClick();
		assertEquals(pay.getString(R.string.CanBeUnionPayButNoPlugin_Install), dialogText());
	}

	@Test
	public void whenTheServiceAnswersPaidTheOrderIsPaidAndTheFinishedPageShows() throws Exception {
		unpaidOrder();
		Intent start = new Intent(RuntimeEnvironment.getApplication(), WeShopPayActivity.class).putExtra("TIDs", "2").putExtra("PayTypeList", "1").putExtra("ResultCode", 60235);
		WeShopPayActivity payOrder = Robolectric.buildActivity(WeShopPayActivity.class, start).setup().get();
		payOrder.findViewById(R.id.pay_now).performClick();
		// The intent is peeked before next() takes it, because receiveResult below needs that same
		// intent to match the pay screen's request.
		Intent listIntent = shadowOf(payOrder).peekNextStartedActivityForResult().intent;
		PaylistActivity list = next(payOrder, PaylistActivity.class);
		com.alipay.sdk.app.PayTask.testResultStatus = "9000";
		list.findViewById(R.id.pay_alipay).performClick();
		TestServer.waitFor(list::isFinishing);
		assertEquals("paid", order(2).get("State"));
		// Hands the list's result code back to the pay screen as if the list had returned. Only
		// after this does the pay screen set its own result, open the finished page and finish.
		shadowOf(payOrder).receiveResult(listIntent, shadowOf(list).getResultCode(), null);
		assertEquals(60235, shadowOf(payOrder).getResultCode());
		BaseActivity finished = next(payOrder, BaseActivity.class);
		assertEquals(finished.getString(R.string.finish_ok), text(finished, R.id.finish_message));
		assertTrue(payOrder.isFinishing());
	}
}
