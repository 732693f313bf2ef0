package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3780845.BaseActivity;

import java.util.List;

/**
 * An adapter whose rows come from createItemView, kept with the screen's holder that rows can
 * call back.
 */
public abstract class BaseItemAdapter extends BaseAdapter {

	protected final MyOrderHolder holder;

	public BaseItemAdapter(BaseActivity activity, MyOrderHolder holder, List items) {
		this.holder = holder;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
