/*
 * Root view of the album screen. It inflates the album layout, reads the path list from the
 * launching intent's piclist extra, and stores the gallery, counter and adapter on the
 * AlbumActivity through its static setters. AlbumSelectionListener then handles selection changes
 * and reaches the activity back through this layout.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.AlbumActivity;
import unnamed.R;

public final class AlbumLayout extends RelativeLayout {
	final AlbumActivity albumActivity;

// constructor
	public AlbumLayout(final AlbumActivity albumActivity, Context context) {
		super(context);
		this.albumActivity = albumActivity;
		// inflate layout
		inflate(context, R.layout.albumwraper, this);

		Intent	intent = albumActivity.getIntent();
		// The paths must be stored before the counter text and the adapter below read them.
		AlbumActivity.setPaths(albumActivity, intent.getStringArrayExtra("piclist"));

		Gallery			gallery;
		gallery = (Gallery)findViewById(R.id.AlbumGallery);
		AlbumActivity.setGallery(albumActivity, gallery);
		AlbumActivity.setCounter(albumActivity, (TextView)findViewById(R.id.AlbumCounter));
		// The counter starts at the first image, so four paths show 1/4.
		AlbumActivity.getCounter(albumActivity).setText("1/" + AlbumActivity.getPaths(albumActivity).length);

		// set gallery
		AlbumImageAdapter 	adapter = new AlbumImageAdapter(albumActivity, albumActivity, AlbumActivity.getPaths(albumActivity));
		AlbumActivity.setAdapter(albumActivity, adapter);
		// A spacing of -1 makes neighbouring images overlap by one pixel.
		AlbumActivity.getGallery(albumActivity).setSpacing(-1);
		AlbumActivity.getGallery(albumActivity).setAdapter(AlbumActivity.getAdapter(albumActivity));

		AlbumActivity.getGallery(albumActivity).setOnItemSelectedListener(new AlbumSelectionListener(this, albumActivity));
		albumActivity.setHeaderTitle(null, null);
	}
}
