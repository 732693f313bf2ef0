/*
 * UI-thread step for a failed list load: passes the result to the list's showResult, then replaces
 * the list adapter with a single row holding the error message.
 */
package unnamed;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListShowResultRunnable implements Runnable {
	private ListLoadRunnable loader;
	private ActionResult result;
	private String message;
	
	ListShowResultRunnable (ListLoadRunnable paramLoadRunnable, ActionResult paramActionResult, String paramString)
	{
		loader = paramLoadRunnable;
		result = paramActionResult;
		message = paramString;
	}

	@Override
	public final void run() {
		loader.list.showResult(result);
		// One map in a one-element list: key "text" is bound to textView_1 of the action_title
		// layout, giving a single message row.
		ArrayList list = new ArrayList();
		HashMap map = new HashMap();
		map.put("text", message);
		list.add(map);
		SimpleListAdapter adapter = new SimpleListAdapter(CListFullView.getActivity(loader.list), list, R.layout.action_title, new String[] { "text" }, new int[] { R.id.textView_1 });
		CListFullView.getListView(loader.list).setAdapter(adapter);
	}
}
