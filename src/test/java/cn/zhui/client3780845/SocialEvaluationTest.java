/*
 * Tests the review screen for the guest's order 1 with pictures. A Media provider registered under
 * "media" answers every query with one picture file written in setUp; review() types text, opens
 * the picker and hands back a picked list, and each test then waits on the grid's upload state.
 * Covers a full upload and submit that finishes the order, picking again without leaving extra
 * idle pool threads, and an upload over the size limit that blocks submit until its picture is
 * removed.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CoverInfo;
import unnamed.EvaluationItem;

@RunWith(RobolectricTestRunner.class)
public class SocialEvaluationTest extends SocialTestBase {

	/** The device's media store: one folder "Camera" holding one picture. */
	public static class Media extends ContentProvider {
		/**
		 * Set by setUp before the provider is registered; every row the provider returns carries
		 * it as _data.
		 */
		static String path;

		public boolean onCreate() {
			return true;
		}

		/**
		 * One row for any uri or selection: _data gets path, bucket_id gets "b1", and every other
		 * column "Camera", so a folder name read from it is Camera.
		 */
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(columns);
			Object[] row = new Object[columns.length];
			for (int i = 0; i < columns.length; i++)
				row[i] = columns[i].equals("_data") ? path : columns[i].equals("bucket_id") ? "b1" : "Camera";
			cursor.addRow(row);
			return cursor;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private BaseActivity screen;
	private ShadowActivity.IntentForResult picker;

	@Before
	public void setUp() throws Exception {
		startServer();
		File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// 2048 bytes, well over the 10-byte upload limit that the failed-upload test sets.
			out.write(new byte[2048]);
		}
		Media.path = picture.getPath();
		Robolectric.setupContentProvider(Media.class, "media");
	}

	/** Opens the review of the guest's shipped order 1 (type 234), writes text and picks the picture in the picker. */
	private View review(boolean comment) throws Exception {
		ActionItem item = action(234, "&OrderID=1");
		item.isComment = comment;
		BaseActivity host = host();
		ActionLauncher.startAction(host, item, null);
		screen = follow(host, BaseActivity.class);
		((EditText) screen.findViewById(R.id.evaluation_input)).setText("Great");
		// Five typed characters leave 135.
		assertEquals("You can still type 135 characters", text(screen.findViewById(R.id.body), R.id.evaluation_count));
		screen.findViewById(R.id.evaluation_add_picture).performClick();
		// Kept in picker so a test can answer the same request again.
		picker = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(200007, ((ActionItem) picker.intent.getSerializableExtra("ActionItem")).actionType);
		assertEquals("Camera", ((CoverInfo) picker.intent.getSerializableExtra("CoverInfo")).name);
		ArrayList<EvaluationItem> picked = new ArrayList<EvaluationItem>();
		picked.add(new EvaluationItem(1, Media.path));
		picked.add(new EvaluationItem(3, ""));
		// Result code 50000 with SelectedPics delivers the list as the picker's answer; the grid
		// then shows one cell per picked item.
		shadowOf(screen).receiveResult(picker.intent, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
		GridView grid = (GridView) screen.findViewById(R.id.evaluatePicList);
		assertEquals(View.VISIBLE, grid.getVisibility());
		return grid;
	}

	@Test
	public void reviewUploadsItsPictureAndFinishesTheOrder() throws Exception {
		GridView grid = (GridView) review(false);
		// A hidden percent text on the first cell is what the test takes as its upload being done.
		TestServer.waitFor(() -> stored("uploads") != null && grid.getChildCount() == 2 && grid.getChildAt(0).findViewById(R.id.weshop_evaluation_percent_text).getVisibility() == View.GONE);
		assertEquals(1, stored("uploads").size());
		screen.findViewById(R.id.evaluation_submit).performClick();
		TestServer.waitFor(() -> screen.isFinishing());
		Map<String, Object> review = row(stored("orderReviews").get(0));
		assertEquals(1L, review.get("OrderID"));
		// Submitting the review also moves the order to "received".
		assertEquals("received", row(stored("orders").get(0)).get("State"));
		assertEquals("Great", review.get("Msg"));
		// One picture ID followed by a comma.
		assertEquals("1,", review.get("PicIds"));
		assertEquals(60235, shadowOf(screen).getResultCode());
	}

	/** Pool threads that wait for work, once the uploads' threads are back waiting (an idle thread of another pool may time out meanwhile). */
	private static long idlePoolThreads() throws InterruptedException {
		// Gives finished uploads time to return to their pool before counting.
		Thread.sleep(200);
		// getTask is the ThreadPoolExecutor method a worker blocks in while waiting for work, so
		// this counts idle pool workers.
		return Thread.getAllStackTraces().values().stream().filter(stack -> java.util.Arrays.stream(stack).anyMatch(f -> f.getMethodName().equals("getTask"))).count();
	}

	@Test
	public void picturesPickedAgainLeaveNoMoreThreadsBehind() throws Exception {
		GridView grid = (GridView) review(false);
		TestServer.waitFor(() -> stored("uploads") != null && grid.getChildCount() == 2 && grid.getChildAt(0).findViewById(R.id.weshop_evaluation_percent_text).getVisibility() == View.GONE);
		// Baseline after the first upload.
		long threads = idlePoolThreads();
		ArrayList<EvaluationItem> picked = new ArrayList<EvaluationItem>();
		picked.add(new EvaluationItem(1, Media.path));
		picked.add(new EvaluationItem(3, ""));
		// Picks the same list again, which starts a second upload.
		shadowOf(screen).receiveResult(picker.intent, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", picked));
		TestServer.waitFor(() -> stored("uploads").size() == 2 && grid.getChildCount() == 2 && grid.getChildAt(0).findViewById(R.id.weshop_evaluation_percent_text).getVisibility() == View.GONE);
		// The second pick may reuse threads but must not add idle ones.
		assertTrue("new idle pool threads were left behind", idlePoolThreads() <= threads);
	}

	@Test
	public void aFailedUploadBlocksSubmitUntilThePictureIsRemoved() throws Exception {
		// Limits uploads to 10 bytes so the 2048-byte picture fails.
		server.data.put("uploadMaxBytes", 10L);
		// isComment = true makes the submit post a comment (result code 222) rather than an order
		// review.
		GridView grid = (GridView) review(true);
		TestServer.waitFor(() -> grid.getChildCount() == 2 && grid.getChildAt(0).findViewById(R.id.weshop_evaluation_delete_icon).getVisibility() == View.VISIBLE);
		// The failed picture stays at 0% with its delete icon shown.
		assertEquals("0%", text(grid.getChildAt(0), R.id.weshop_evaluation_percent_text));
		screen.findViewById(R.id.evaluation_submit).performClick();
		assertEquals("Pictures are still uploading, please wait", ShadowToast.getTextOfLatestToast());
		grid.getChildAt(0).findViewById(R.id.weshop_evaluation_delete_icon).performClick();
		// Deleting the failed picture hides the grid.
		assertEquals(View.GONE, grid.getVisibility());
		screen.findViewById(R.id.evaluation_submit).performClick();
		TestServer.waitFor(() -> screen.isFinishing());
		assertEquals(222, shadowOf(screen).getResultCode());
		Map<String, Object> comment = row(stored("comments").get(0));
		assertEquals("Great", comment.get("Content"));
		assertEquals(1L, comment.get("OrderID"));
		// Nothing uploaded and no order review stored.
		assertTrue(stored("uploads") == null || stored("uploads").isEmpty());
		assertNull(server.data.get("orderReviews"));
	}
}
