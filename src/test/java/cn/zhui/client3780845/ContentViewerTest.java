/*
 * Checks the image viewer and the small preview that leads to it, both launched with a SourceID
 * extra that names a picture on TestServer. The viewer loads the picture's JSON address into its
 * WebView, while the preview records that address as its ImageView's tag; in both cases the tests
 * wait for PICTURE.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The image viewer (type 11) and the image preview dialog. */
@RunWith(RobolectricTestRunner.class)
public class ContentViewerTest {

	/**
	 * This is the address both screens are expected to request for SourceID pic1.
	 */
	static final String PICTURE = "http://127.0.0.1:18080/content/Picture.json?Name=pic1";

	static ImageViewerActivity viewer(String sourceId) {
		return Robolectric.buildActivity(ImageViewerActivity.class, new Intent().putExtra("SourceID", sourceId)).setup().get();
	}

	@Test
	public void viewerShowsThePictureAndItsControlsAct() throws Exception {
		TestServer.start();
		ImageViewerActivity viewer = viewer("pic1");
		TestServer.waitFor(() -> PICTURE.equals(shadowOf(viewer.webView).getLastLoadedUrl()));
		// The controls bar is the second child of the frame around the WebView, and its children
		// are used by position: 0 closes, 1 hides the bar and 2 is the actions grid.
		LinearLayout controls = (LinearLayout) ((FrameLayout) viewer.webView.getParent()).getChildAt(1);
		controls.getChildAt(1).performClick();
		assertEquals(View.GONE, controls.getVisibility());
		// The controls are shown again directly, so the grid inside them can be reached.
		viewer.controller.showControls();
		GridView actions = (GridView) controls.getChildAt(2);
		// Item views are built through the adapter by hand because the grid is never laid out in
		// the test.
		View home = actions.getAdapter().getView(0, null, actions);
		assertEquals("Home", ((TextView) home.findViewById(R.id.descriptionText)).getText().toString());
		home.performClick();
		Intent main = shadowOf(viewer).getNextStartedActivity();
		assertEquals(cn.zhui.client3780845.main.class.getName(), main.getComponent().getClassName());
		// CLEAR_TOP means going Home drops the screens above main instead of stacking a new one.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		// Loading a blank page first means the next wait can only pass if action 1 reloads the
		// picture.
		viewer.webView.loadUrl("about:blank");
		actions.getAdapter().getView(1, null, actions).performClick();
		TestServer.waitFor(() -> PICTURE.equals(shadowOf(viewer.webView).getLastLoadedUrl()));
		controls.getChildAt(0).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void viewerShowsAnUnknownPictureAsAToast() throws Exception {
		TestServer.start();
		viewer("nope");
		TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
		// An unknown id ends in a toast holding the server's message behind a Load error prefix.
		assertEquals("Load error: No such picture: nope", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void previewOpensTheViewer() throws Exception {
		TestServer.start();
		ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, new Intent().putExtra("SourceID", "pic1")).setup().get();
		TestServer.waitFor(() -> PICTURE.equals(preview.imageView.getTag()));
		((ViewGroup) preview.imageView.getParent()).getChildAt(1).performClick();
		// The second child beside the image opens the viewer with the same SourceID, and the
		// preview then finishes.
		Intent open = shadowOf(preview).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("pic1", open.getStringExtra("SourceID"));
		assertTrue(preview.isFinishing());
	}
}
