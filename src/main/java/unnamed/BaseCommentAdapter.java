package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.zhui.client3780845.BaseActivity;

/**
 * The adapter of a paged list (comments, recent conversations) whose view scrolls with a
 * CommentCallback; subclasses build the rows in getItemView.
 */
public abstract class BaseCommentAdapter extends BaseAdapter {

	protected final BaseActivity host;
	protected final CommentCallback callback;
	/**
	 * The list is kept by reference, not copied, so changes to it show after notifyDataSetChanged.
	 */
	protected final List rows;

	public BaseCommentAdapter(BaseActivity host, CommentCallback callback, List rows) {
		this.host = host;
		this.callback = callback;
		this.rows = rows;
	}

	/**
	 * Subclasses build or reuse the row here and must also supply getCount, getItem and getItemId.
	 */
	public abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getItemView(position, convertView, parent);
	}
}
