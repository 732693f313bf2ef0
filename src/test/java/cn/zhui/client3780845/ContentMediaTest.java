/*
 * Runs the media player, the file picker, share, and the product page's share and picture album in
 * Robolectric. Each check reads private widgets through the activities' static accessors. The
 * player's clip length is registered with ShadowMediaPlayer before the activity prepares it, and
 * network-driven updates are awaited with TestServer.waitFor. Screens reached through actions are
 * built from the intent the previous screen started, so each step follows the real navigation.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The media player, the file picker and share. */
@RunWith(RobolectricTestRunner.class)
public class ContentMediaTest {

	@Test
	public void playerShowsTimePausesSeeksAndCloses() throws Exception {
		String url = "http://127.0.0.1:18080/media/clip.mp4";
		// Registers a duration of 125000 ms for the URL. 125 s is 2 min 5 s, which the player
		// shows after the slash as 02:05.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(125000, 0));
		MediaPlayerActivity player = Robolectric.buildActivity(MediaPlayerActivity.class, new Intent().putExtra("Url", url).putExtra("Title", "Clip")).setup().get();
		TestServer.waitFor(() -> MediaPlayerActivity.getTimeText(player).getText().toString().endsWith(" / 02:05"));
		assertEquals("Clip", MediaPlayerActivity.getTitleText(player).getText().toString());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(player).getVisibility());
		MediaPlayerActivity.getPlayButton(player).performClick();
		// The play button toggles: one click pauses playback, and the button then shows the play
		// icon.
		assertTrue(!MediaPlayerActivity.getMediaPlayer(player).isPlaying());
		assertEquals(R.drawable.media_play, shadowOf(MediaPlayerActivity.getPlayButton(player).getDrawable()).getCreatedFromResId());
		SeekBar bar = MediaPlayerActivity.getProgressBar(player);
		// Reports a user drag to 50. The expected position 62500 is 50 % of 125000, so the
		// listener treats progress as a percentage of the duration.
		new unnamed.SeekBarListener(player).onProgressChanged(bar, 50, true);
		TestServer.waitFor(() -> MediaPlayerActivity.getMediaPlayer(player).getCurrentPosition() == 62500);
		((ViewGroup) MediaPlayerActivity.getPlayButton(player).getParent()).getChildAt(1).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void filePickerBrowsesGoesUpAndReturnsThePath() throws Exception {
		File dir = Files.createTempDirectory("picker").toFile();
		File file = new File(dir, "notes.txt");
		// A 2048-byte file, shown as 2KB because 2048 / 1024 = 2.
		Files.write(file.toPath(), new byte[2048]);
		FileListActivity picker = Robolectric.buildActivity(FileListActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
		// The picker starts at the root, which is the first entry of its path list.
		assertEquals("/", FileListActivity.paths(picker).get(0));
		FileListActivity.showDirectory(picker, dir.getAbsolutePath(), dir.listFiles());
		ListView list = picker.listView;
		// Row 0 is the entry for going up, so the file is row 1; clicking row 0 below moves the
		// picker to the directory's parent.
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("notes.txt", ((TextView) row.findViewById(R.id.text0)).getText().toString());
		assertTrue(((TextView) row.findViewById(R.id.text2)).getText().toString().endsWith("2KB"));
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(dir.getParent(), FileListActivity.paths(picker).get(0));
		// Shows the directory again because going up replaced the listing.
		FileListActivity.showDirectory(picker, dir.getAbsolutePath(), dir.listFiles());
		list.getAdapter().getView(1, null, list).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		// Picking a file asks first; confirming finishes with RESULT_OK and the absolute path in
		// FilePath.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestServer.waitFor(() -> picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		assertEquals(file.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringExtra("FilePath"));
	}

	@Test
	public void shareHandsTitleTextAndImageToTheChooser() {
		Intent intent = new Intent().putExtra("Title", "Red shoes").putExtra("Description", "Size 40").putExtra("ImageURL", "http://img/1.jpg");
		// The share screen starts the chooser during setup and finishes itself, so no click is
		// needed.
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		Intent chooser = shadowOf(share).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Red shoes", send.getStringExtra(Intent.EXTRA_SUBJECT));
		// The text joins title, description and image URL with newlines, while the subject carries
		// only the title.
		assertEquals("Red shoes\nSize 40\nhttp://img/1.jpg", send.getStringExtra(Intent.EXTRA_TEXT));
		assertTrue(share.isFinishing());
	}

	@Test
	public void productSharesAndOpensItsPicturesInTheAlbum() throws Exception {
		TestServer.start();
		BaseActivity from = Robolectric.buildActivity(BaseActivity.class).setup().get();
		// Action type 202 with ItemID=1 opens the product's detail page. The page is built below
		// from the intent the first screen started.
		unnamed.ActionItem item = ContentTest.action(202, 0, 0);
		item.actionParam = "&ItemID=1";
		unnamed.ActionLauncher.startAction(from, item, null);
		TestServer.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
		cn.zhui.client3780845.view.WeShopDetailPageView page = (cn.zhui.client3780845.view.WeShopDetailPageView) ((ViewGroup) detail.findViewById(R.id.body)).getChildAt(0);
		android.widget.TextView share = findText(page, "Share");
		share.performClick();
		Intent shared = shadowOf(detail).getNextStartedActivity();
		assertEquals("Longjing tea", shared.getStringExtra("Title"));
		assertEquals("Spring picked green tea from West Lake.", shared.getStringExtra("Description"));
		cn.zhui.client3780845.view.WeShopDetailPageView.getGallery(page).performItemClick(null, 0, 0);
		Intent open = shadowOf(detail).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(1, open.getStringArrayExtra("piclist").length);
		// Replaces the picture list with three entries, one of them empty. The counter must still
		// count all 3, so empty paths are not dropped.
		open.putExtra("piclist", new String[] { "/a.jpg", "", "/c.jpg" });
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, open).setup().visible().get();
		assertEquals("1/3", AlbumActivity.getCounter(album).getText().toString());
		AlbumActivity.getGallery(album).setSelection(2);
		// The counter reads position + 1 over the list length: selecting index 2 of 3 gives 3/3.
		TestServer.waitFor(() -> "3/3".equals(AlbumActivity.getCounter(album).getText().toString()));
	}

	@Test
	public void picturesGalleryCountsItsPictures() throws Exception {
		ArrayList<String> pictures = new ArrayList<String>(java.util.List.of("/a.jpg", "/b.jpg"));
		// Type 200002 turns BaseActivity into a gallery over the Pictures list.
		Intent intent = new Intent().putExtra("ActionItem", ContentTest.action(200002, 0, 0)).putExtra("Pictures", pictures);
		BaseActivity host = Robolectric.buildActivity(BaseActivity.class, intent).setup().visible().get();
		TextView counter = (TextView) host.findViewById(R.id.AlbumCounter);
		assertEquals("1/2", counter.getText().toString());
		((android.widget.Gallery) host.findViewById(R.id.AlbumGallery)).setSelection(1);
		TestServer.waitFor(() -> "2/2".equals(counter.getText().toString()));
	}

	/**
	 * Depth-first search that returns the first view, in child order, whose text equals the given
	 * text, or null when none does. The loop condition re-checks ViewGroup on each pass, so views
	 * that are not groups never enter the loop.
	 */
	static TextView findText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
			return (TextView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null)
				return found;
		}
		return null;
	}
}
