/*
 * Runs the review picture picker in BaseActivity with action type 200007, a CoverInfo listing the
 * album's pictures and an empty selection. The WeShopAlbumView's child 0 is a header whose child 0
 * shows the picked/9 count, child 2 opens the camera and child 3 returns the selection; grid 1 is
 * the album and grid 2 the picked strip. Results go back through the activity's result code and
 * SelectedPics extra.
 */
package cn.zhui.client3780845;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import cn.zhui.client3780845.view.WeShopAlbumView;
import unnamed.ActionItem;
import unnamed.CoverInfo;
import unnamed.EvaluationItem;

/** The review picture picker (BaseActivity type 200007). */
@RunWith(RobolectricTestRunner.class)
public class ContentPickerTest {

	BaseActivity host;
	WeShopAlbumView picker;

	/**
	 * Rebuilds host and picker for each test, with pictures fake paths numbered from 0.
	 */
	void open(int pictures) {
		CoverInfo cover = new CoverInfo("1", "Camera roll", "");
		for (int i = 0; i < pictures; i++)
			cover.paths.add("/sdcard/DCIM/p" + i + ".jpg");
		ActionItem item = new ActionItem();
		item.actionType = 200007;
		Intent intent = new Intent().putExtra("ActionItem", item).putExtra("CoverInfo", cover).putParcelableArrayListExtra("SelectedPics", new ArrayList<EvaluationItem>());
		host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		picker = (WeShopAlbumView) ((FrameLayout) host.findViewById(R.id.body)).getChildAt(0);
	}

	GridView grid(int index) {
		return (GridView) picker.getChildAt(index);
	}

	String count() {
		return ((TextView) ((LinearLayout) picker.getChildAt(0)).getChildAt(0)).getText().toString();
	}

	/**
	 * GridView creates item views only when laid out, so the strip needs a measure and layout pass
	 * before its first child exists to click.
	 */
	void layout(GridView grid) {
		grid.measure(1000, 1000);
		grid.layout(0, 0, 1000, 1000);
	}

	@Test
	public void picksRemovesAndReturnsPictures() {
		open(3);
		grid(1).performItemClick(null, 0, 0);
		grid(1).performItemClick(null, 2, 2);
		// Picking pictures 0 and 2 gives 2 of at most 9.
		assertEquals("2/9", count());
		layout(grid(2));
		// Clicking a picture in the strip removes it: the count drops to 1 and picture 0 is
		// unchecked in the album.
		grid(2).getChildAt(0).performClick();
		assertEquals("1/9", count());
		assertEquals(false, WeShopAlbumView.getImageSelection(picker).checked.get(0));
		((LinearLayout) picker.getChildAt(0)).getChildAt(3).performClick();
		ShadowActivity shadow = shadowOf(host);
		// Done returns result code 50000. Only p2 remains first in the list, and the second entry
		// has type 3.
		assertEquals(50000, shadow.getResultCode());
		ArrayList<EvaluationItem> picked = shadow.getResultIntent().getParcelableArrayListExtra("SelectedPics");
		assertEquals("/sdcard/DCIM/p2.jpg", picked.get(0).path);
		assertEquals(3, picked.get(1).type);
	}

	@Test
	public void stopsAtNinePictures() {
		open(10);
		for (int i = 0; i < 10; i++)
			grid(1).performItemClick(null, i, i);
		assertEquals("9/9", count());
		assertEquals(false, WeShopAlbumView.getImageSelection(picker).checked.get(9));
	}

	@Test
	public void cameraPictureIsAdded() {
		open(0);
		// External storage must read as mounted before the camera button is clicked, or no capture
		// intent is started.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		((LinearLayout) picker.getChildAt(0)).getChildAt(2).performClick();
		ShadowActivity.IntentForResult capture = shadowOf(host).getNextStartedActivityForResult();
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.intent.getAction());
		assertEquals(50001, capture.requestCode);
		// An OK result with no data adds the picker's own camera path as the first picked item.
		shadowOf(host).receiveResult(capture.intent, Activity.RESULT_OK, null);
		assertEquals("1/9", count());
		assertEquals(WeShopAlbumView.getCameraPath(picker), WeShopAlbumView.getItems(picker).get(0).path);
	}
}
