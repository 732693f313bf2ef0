/*
 * Builds a picture picker for a review: a 3-column grid of one album's pictures with ticks, a bar
 * with the count, Camera and Done, and a one-row strip of picked pictures drawn by AlbumAdapter.
 * Two structures hold the state: imageSelection mirrors the album with one path and one tick per
 * grid position, and items is the ordered list of picks, kept ending in a type-3 entry. toggle and
 * the camera result both change items, then changed refreshes the count and both adapters. Done
 * hands items to the activity's caller with result code 50000 and finishes.
 */
package cn.zhui.client3780845.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter;
import unnamed.AlbumCameraClickListener;
import unnamed.AlbumPickerHolder;
import unnamed.CoverInfo;
import unnamed.EvaluationItem;

/**
 * The review picture picker (BaseActivity, type 200007): the pictures of one album to tick, at
 * most 9, a strip of the picked ones (a tap removes one), the camera, and Done, which returns
 * result 50000 with the picked pictures ("SelectedPics", the "add" cell last).
 */
public class WeShopAlbumView extends LinearLayout {

	/**
	 * Also the strip's column count, so up to nine strip cells fit in one row.
	 */
	public static final int MAX_PICTURES = 9;

	/** The album's pictures and whether each is picked. */
	public static class ImageSelection {
		/**
		 * ids and checked are parallel lists indexed by grid position; in this class both are
		 * filled together in the constructor, and afterward only checked changes.
		 */
		public ArrayList<String> ids = new ArrayList<String>();
		public ArrayList<Boolean> checked = new ArrayList<Boolean>();
	}

	private final BaseActivity activity;
	private final ArrayList<EvaluationItem> items;
	private final ImageSelection imageSelection = new ImageSelection();
	private final TextView countText;
	private final TextView limitView;
	private final Animation limitAnimation = new TranslateAnimation(-12, 12, 0, 0);
	private final BaseAdapter galleryAdapter;
	private final AlbumAdapter thumbAdapter;
	private String cameraPath;

	public WeShopAlbumView(final BaseActivity activity, CoverInfo cover, ArrayList<EvaluationItem> selected) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// A non-empty list from the caller is used directly, not copied, so picks change that
		// list; null or empty starts a new one.
		items = selected != null && selected.size() > 0 ? selected : new ArrayList<EvaluationItem>();
		// The type-3 end entry is appended only when the list does not already end with one, so a
		// list that has it is not given a second.
		if (items.isEmpty() || items.get(items.size() - 1).type != 3)
			items.add(new EvaluationItem(3, ""));
		if (cover != null) {
			activity.setHeaderTitle(cover.name, null);
			for (String path : cover.paths) {
				imageSelection.ids.add(path);
				// A picture starts ticked when its path is already among the picks.
				imageSelection.checked.add(indexOf(path) >= 0);
			}
		}
		LinearLayout bar = new LinearLayout(activity);
		countText = new TextView(activity);
		bar.addView(countText, new LayoutParams(0, -2, 1));
		limitView = new TextView(activity);
		limitView.setText(R.string.PictureLimit);
		// With 60 ms per pass, 4 repeats and reverse mode, the limit text swings between -12 and
		// +12 px five times, about 300 ms in all.
		limitAnimation.setDuration(60);
		limitAnimation.setRepeatCount(4);
		limitAnimation.setRepeatMode(Animation.REVERSE);
		bar.addView(limitView);
		Button camera = new Button(activity);
		camera.setText(R.string.Camera);
		camera.setOnClickListener(new AlbumCameraClickListener(new AlbumPickerHolder(this)));
		bar.addView(camera);
		Button done = new Button(activity);
		done.setText(R.string.Done);
		done.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// items goes back with its trailing type-3 entry; putParcelableArrayListExtra
				// requires EvaluationItem to be Parcelable.
				activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", items));
				activity.finish();
			}
		});
		bar.addView(done);
		addView(bar);
		GridView gallery = new GridView(activity);
		gallery.setNumColumns(3);
		galleryAdapter = new GalleryAdapter();
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				toggle(position);
			}
		});
		// Zero height with weight 1 lets the album grid take the space that the bar and the strip
		// leave.
		addView(gallery, new LayoutParams(-1, 0, 1));
		GridView thumbs = new GridView(activity);
		thumbs.setNumColumns(MAX_PICTURES);
		thumbAdapter = new AlbumAdapter(this);
		thumbs.setAdapter(thumbAdapter);
		addView(thumbs, new LayoutParams(-1, -2));
		// Replaces any result listener already set on the activity. A result for request 50001 is
		// added only on RESULT_OK and while the strip holds fewer than 9 cells, using the path
		// last set through setCameraPath.
		activity.activityResultListener = new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 50001 && resultCode == Activity.RESULT_OK && thumbAdapter.getCount() < MAX_PICTURES)
					add(cameraPath);
			}
		};
		// The starting count comes from the strip adapter, as every later update in changed does.
		setPictureCount(this, thumbAdapter.getCount());
	}

	private int indexOf(String path) {
		// The loop stops before the last entry, so the type-3 end cell is never matched; -1 means
		// the path is not picked.
		for (int i = 0; i < items.size() - 1; i++)
			if (items.get(i).path.equals(path))
				return i;
		return -1;
	}

	private void add(String path) {
		// Inserting at size - 1 keeps the end cell last: with [a, end], adding b gives [a, b,
		// end].
		items.add(items.size() - 1, new EvaluationItem(1, path));
		changed();
	}

	/** Ticks or unticks an album picture; a tick over the limit shakes the limit text instead. */
	void toggle(int position) {
		String path = imageSelection.ids.get(position);
		// A ticked position's path is in items, either found there at construction or added by
		// toggle, so indexOf finds the pick to remove.
		if (imageSelection.checked.get(position)) {
			imageSelection.checked.set(position, false);
			items.remove(indexOf(path));
			changed();
		} else if (thumbAdapter.getCount() < MAX_PICTURES) {
			imageSelection.checked.set(position, true);
			add(path);
		} else {
			limitView.startAnimation(limitAnimation);
		}
	}

	private void changed() {
		setPictureCount(this, thumbAdapter.getCount());
		// Both adapters are notified because a change shows both in the grid's ticks and in the
		// strip.
		galleryAdapter.notifyDataSetChanged();
		thumbAdapter.notifyDataSetChanged();
	}

	/** The album's pictures, each with its tick. */
	private final class GalleryAdapter extends BaseAdapter {
		public int getCount() {
			return imageSelection.ids.size();
		}

		public Object getItem(int position) {
			return imageSelection.ids.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			FrameLayout cell = (FrameLayout) convertView;
			if (cell == null) {
				cell = new FrameLayout(activity);
				// Cells are square and a third of the screen wide to match the 3 columns; size
				// below gives the loader the same measure.
				cell.addView(new ImageView(activity), new FrameLayout.LayoutParams(activity.screenWidth / 3, activity.screenWidth / 3));
				TextView tick = new TextView(activity);
				tick.setText("\u2713");
				tick.setTextSize(24);
				tick.setTextColor(0xff2f6fb5);
				cell.addView(tick);
			}
			int size = activity.screenWidth / 3;
			activity.imageLoader.loadImage(activity, imageSelection.ids.get(position), (ImageView) cell.getChildAt(0), activity.defaultImage, size, size, null, 0);
			// Visibility is set on every bind, because a recycled cell may still show another
			// position's tick.
			cell.getChildAt(1).setVisibility(imageSelection.checked.get(position) ? VISIBLE : GONE);
			return cell;
		}
	}

	public static BaseActivity getActivity(WeShopAlbumView view) {
		return view.activity;
	}

	public static ArrayList<EvaluationItem> getItems(WeShopAlbumView view) {
		return view.items;
	}

	public static TextView getCountText(WeShopAlbumView view) {
		return view.countText;
	}

	public static BaseAdapter getGalleryAdapter(WeShopAlbumView view) {
		return view.galleryAdapter;
	}

	public static ImageSelection getImageSelection(WeShopAlbumView view) {
		return view.imageSelection;
	}

	public static AlbumAdapter getThumbAdapter(WeShopAlbumView view) {
		return view.thumbAdapter;
	}

	public static void setPictureCount(WeShopAlbumView view, int count) {
		// The label reads picked/9, for example 3/9.
		view.countText.setText(count + "/" + MAX_PICTURES);
	}

	public static String getCameraPath(WeShopAlbumView view) {
		return view.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView view, String path) {
		view.cameraPath = path;
	}

	public static View getLimitView(WeShopAlbumView view) {
		return view.limitView;
	}

	public static Animation getLimitAnimation(WeShopAlbumView view) {
		return view.limitAnimation;
	}
}
