package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;

/**
 * A list adapter over a shared list whose rows are built by the subclass; the list's scroll
 * listener is kept with it.
 */
public abstract class ScrollAwareAdapter extends BaseAdapter {

	protected final BaseActivity activity;
	protected final ScrollStateListener scrollListener;
	/**
	 * The caller's list itself, not a copy, so the caller's changes show after
	 * notifyDataSetChanged.
	 */
	protected final ArrayList list;

	public ScrollAwareAdapter(BaseActivity activity, ScrollStateListener scrollListener, ArrayList list) {
		this.activity = activity;
		this.scrollListener = scrollListener;
		this.list = list;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Every row is built by the subclass. convertView may be a recycled row to reuse, or null.
		return buildItemView(position, convertView, parent);
	}

	protected abstract View buildItemView(int position, View convertView, ViewGroup parent);
}
