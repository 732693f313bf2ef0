package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import cn.zhui.client3780845.view.ContentShowView;
import unnamed.ActionItem;
import unnamed.ActionTaskN;

/** The article page (type 2) and the image viewer (type 11), from their start. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	static ActionItem action(int type, int zid, int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.zid = zid;
		item.actionId = actionId;
		return item;
	}

	static String page(ContentShowView view) {
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(view.webView).getLastLoadDataWithBaseURL();
		return data == null ? "" : data.data;
	}

	/** Runs ActionTaskN from a host screen and opens the BaseActivity that it starts. */
	static ContentShowView openArticle(int zid, int actionId) throws Exception {
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		new ActionTaskN(from, action(2, zid, actionId), "", 0, null, null, null).execute();
		TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		ContentShowView view = (ContentShowView) ((FrameLayout) host.findViewById(R.id.body)).getChildAt(0);
		TestServer.waitFor(() -> page(view).contains("</body>"));
		return view;
	}

	@Test
	public void articleLoadsAndShowsItsFirstPage() throws Exception {
		TestServer.start();
		ContentShowView view = openArticle(5, 7);
		assertTrue(page(view).contains("Spring is here"));
		assertEquals("Spring news", ((android.widget.TextView) view.context.findViewById(R.id.title)).getText().toString());
	}
}
