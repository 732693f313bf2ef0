package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3780845.BaseActivity;

import java.util.List;

/**
 * An adapter of rows that its subclass builds in createItemView, for a screen and the helper
 * object of the list that shows it (an order list's helper, a goods list, ...).
 */
public abstract class BaseItemAdapter extends BaseAdapter {

	protected final BaseActivity host;
	protected final Object helper;

	/**
	 * items is accepted but not kept. Subclasses hold their data and supply getCount, getItem and
	 * getItemId.
	 */
	public BaseItemAdapter(BaseActivity host, Object helper, List items) {
		this.host = host;
		this.helper = helper;
	}

	protected abstract View createItemView(int position, View convertView, ViewGroup parent);

	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}
}
