/*
 * Tests the server-defined form reached from main through Explore and Feedback. Each test fills
 * the generated widgets, then checks what the server stored and which dialog came back. Widgets
 * are found by type and position, or for buttons by label, using a depth-first walk of the body
 * view. Posts are read from the server's formPosts list, so both the sent fields and files and the
 * reply are checked. Steps run in a fixed order: fields are set, attachments come back through
 * receiveResult, then Find or Send posts.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3780845.view.ActionView;
import cn.zhui.client3780845.view.WeiboDetailPageView;
import stubs.server.BackendServer;

/** The server form (type 3): its rows, the cascade, the submit with a photo and the result dialog. */
@RunWith(RobolectricTestRunner.class)
public class CoreFormTest {

	/** The seeded "Feedback" form, opened as a user does: main, Explore, Feedback. */
	static BaseActivity openForm() throws Exception {
		// Idling the main looper lets the form's queued setup run before the test reads its views.
		BaseActivity form = (BaseActivity) FromMain.open("Explore", "Feedback");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return form;
	}

	/**
	 * Returns the index-th view of the type in depth-first order, with each parent before its
	 * children; List.get throws if fewer views match.
	 */
	static <T extends View> T find(View root, Class<T> type, int index) {
		List<View> found = new java.util.ArrayList<View>();
		collect(root, type, found);
		return type.cast(found.get(index));
	}

	/**
	 * This is a pre-order walk: a match is added before its children are searched, so nested
	 * matches stay in on-screen order.
	 */
	private static void collect(View view, Class<?> type, List<View> into) {
		if (type.isInstance(view))
			into.add(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), type, into);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void fieldsCascadeAndTheResultsPage() throws Exception {
		BackendServer server = TestServer.start();
		BaseActivity form = openForm();
		View root = form.findViewById(R.id.body);
		button(root, "Find").performClick();
		// A ProgressDialog is also an AlertDialog, so it is excluded here to reach the validation
		// message.
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		AlertDialog required = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Content is required", shadowOf(required).getTitle().toString());
		EditText text = find(root, EditText.class, 0);
		// 150 characters are typed, but the field keeps only 140, and the counter then reads
		// 140/140.
		text.setText(new String(new char[150]).replace('\0', 'x'));
		assertEquals(140, text.length());
		assertEquals("140/140", ((TextView) form.findViewById(R.id.item1_counter)).getText().toString());
		// Checking box 1, then box 0, then unchecking box 1 leaves only box 0 checked; the posted
		// Tags value below is "1,".
		find(root, CheckBox.class, 1).setChecked(true);
		find(root, CheckBox.class, 0).setChecked(true);
		find(root, CheckBox.class, 1).setChecked(false);
		Spinner city = find(root, Spinner.class, 1);
		// The second spinner is filled from the server as a cascade, so the test waits for its two
		// entries before choosing one.
		TestServer.waitFor(() -> city.getAdapter() != null && city.getAdapter().getCount() == 2);
		assertEquals("Guangzhou", city.getAdapter().getItem(1));
		city.setSelection(1);

		button(root, "Find").performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != required);
		// The first stored post belongs to this submit, because the blocked first attempt never
		// reached the server.
		Map<String, Object> fields = (Map<String, Object>) ((Map<String, Object>) BackendServer.list(server.data, "formPosts").get(0)).get("Fields");
		assertEquals(140, fields.get("Content").toString().length());
		assertEquals("1,", fields.get("Tags"));
		assertEquals("gz", fields.get("City"));
		AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
		// Seven rows with Load more at position 5; choosing it fetches the next page, which starts
		// with r6 and has two rows.
		assertEquals(7, result.getListView().getCount());
		assertEquals("Load more", result.getListView().getItemAtPosition(5));
		shadowOf(result).clickOnItem(5);
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != result);
		AlertDialog more = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("r6", more.getListView().getItemAtPosition(0));
		assertEquals(2, more.getListView().getCount());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void aTypeFourButtonPostsThePhotoAndOffersTheAnswersActions() throws Exception {
		BackendServer server = TestServer.start();
		BaseActivity form = openForm();
		View root = form.findViewById(R.id.body);
		find(root, EditText.class, 0).setText("hello");
		// With external storage marked as mounted, the Camera button starts the capture Intent.
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState("mounted");
		button(root, "Camera").performClick();
		Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// Three bytes are written where the form expects the photo before success is reported; the
		// posted Size of 3 checks that this file was sent.
		ActionView.cameraFile(form).getParentFile().mkdirs();
		new FileOutputStream(ActionView.cameraFile(form)).write(new byte[] { 1, 2, 3 });
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());

		button(root, "Attach").performClick();
		Intent files = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(FileListActivity.class.getName(), files.getComponent().getClassName());
		java.io.File doc = new java.io.File(form.getCacheDir(), "doc.txt");
		new FileOutputStream(doc).write(new byte[] { 1, 2, 3, 4, 5 });
		// The picker returns the file's path in FilePath; once a file is attached, the Attach
		// button is hidden.
		shadowOf(form).receiveResult(files, Activity.RESULT_OK, new Intent().putExtra("FilePath", doc.getPath()));
		assertEquals(View.GONE, button(root, "Attach").getVisibility());
		button(root, "View").performClick();
		assertEquals("p1", shadowOf(form).getNextStartedActivity().getStringExtra("SourceID"));

		button(root, "Send").performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		Map<String, Object> post = (Map<String, Object>) BackendServer.list(server.data, "formPosts").get(0);
		assertEquals("hello", ((Map<String, Object>) post.get("Fields")).get("Content"));
		// Files are posted in order: the photo first, then the attachment.
		assertEquals(3L, ((Map<String, Object>) ((List<Object>) post.get("Files")).get(0)).get("Size"));
		assertEquals("doc.txt", ((Map<String, Object>) ((List<Object>) post.get("Files")).get(1)).get("Name"));
		AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Thanks", shadowOf(answer).getTitle().toString());
		assertEquals("r1", answer.getListView().getItemAtPosition(0));
	}

	@Test
	public void aSentFormLeavesThePostPagesComments() throws Exception {
		TestServer.start();
		View root = openForm().findViewById(R.id.body);
		find(root, EditText.class, 0).setText("hello");
		button(root, "Find").performClick();
		TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// After the form is sent, the post page titled A post shows three comments, which the wait
		// counts.
		BaseActivity post = ContentPagesTest.host("A post");
		android.widget.ListView list = WeiboDetailPageView.getListView((WeiboDetailPageView) ContentPagesTest.body(post));
		TestServer.waitFor(() -> list.getCount() == 3);
	}

	/**
	 * Returns the first button in depth-first order whose text matches the label exactly, and
	 * fails the test if none matches.
	 */
	static Button button(View root, String text) {
		List<View> found = new java.util.ArrayList<View>();
		collect(root, Button.class, found);
		for (View button : found)
			if (((Button) button).getText().toString().equals(text))
				return (Button) button;
		throw new AssertionError("no button " + text);
	}
}
