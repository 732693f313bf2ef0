/*
 * Keeps the album's touch layout and its image counter in step with the gallery selection.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.AlbumActivity;

final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener {
	private AlbumLayout albumLayout;

	/**
	 * The activity argument is not stored; the activity is reached through the layout instead.
	 */
	AlbumSelectionListener(final AlbumLayout albumLayout, final AlbumActivity albumActivity) {
		this.albumLayout = albumLayout;
	}

	/**
	 * Position is zero-based, so selecting position 2 of five paths shows 3/5. Touch handling
	 * stays on only while the first image is selected.
	 */
	@Override
	public final void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
		// only the first item takes touch events
		if (0 == position) {
			albumLayout.albumActivity.touchLayout.setTouchable(true);
		} else {
			albumLayout.albumActivity.touchLayout.setTouchable(false);
		}
		// update image counter
		AlbumActivity.getCounter(albumLayout.albumActivity).setText(position + 1 + "/" +
				AlbumActivity.getPaths(albumLayout.albumActivity).length);
	}

	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
		// Do nothing
	}
}
