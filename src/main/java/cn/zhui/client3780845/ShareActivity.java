package cn.zhui.client3780845;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActionItem;

/**
 * Shares an item or a page: hands its title, text and first picture's address ("Title",
 * "Description", "ImageURL" extras; "ActionItem" is the sender's action) to the platform's share
 * chooser, then closes.
 */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String title = intent.getStringExtra("Title");
		StringBuilder text = new StringBuilder(title == null ? "" : title);
		for (String extra : new String[] { intent.getStringExtra("Description"), intent.getStringExtra("ImageURL") })
			if (extra != null && extra.length() > 0)
				text.append('\n').append(extra);
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_SUBJECT, title);
		send.putExtra(Intent.EXTRA_TEXT, text.toString());
		startActivity(Intent.createChooser(send, item != null && item.title.length() > 0 ? item.title : getString(R.string.Share)));
		finish();
	}
}
