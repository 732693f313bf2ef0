package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * Rows bound from maps (key to view id), as the platform's SimpleAdapter does.
 */
public class SimpleListAdapter extends SimpleAdapter {

	public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		// Binding is left wholly to the platform: each from key fills the view at the same index
		// of to.
		super(context, data, resource, from, to);
	}
}
