/*
 * Background job that fetches one page of a CListFullView through ApiClient.fetchList and hands
 * the outcome to the UI thread: an error result via ListShowResultRunnable, success via
 * postUpdate, and an exception via ExceptionShowRunnable.
 */
package unnamed;

import cn.zhui.client3780845.view.CListFullView;

public final class ListLoadRunnable implements Runnable {
	final CListFullView list;
	
	public ListLoadRunnable (CListFullView paramCListFullView)
	{
		list = paramCListFullView;
	}

	@Override
	public final void run() {
		// Set first so ListScrollListener will not start a second load while this one runs; on
		// success it stays set here.
		CListFullView.setLoading(list, true);
		try {
			CListFullView.setListResult(list, ApiClient.fetchList(CListFullView.getActivity(list), CListFullView.getListSource(list), "", CListFullView.getPage(list), 0, CListFullView.getExtraParam(list)));
			CListFullView.setLoadFailed(list, false);
			// 结果错误
			if (! CListFullView.getListResult(list).result.success)
			{
				ActionResult result = CListFullView.getListResult(list).result;
				String message = CListFullView.getListResult(list).result.message;
				CListFullView.setLoading(list, false);
				CListFullView.getUiHandler(list).post(new ListShowResultRunnable(this, result, message));
			}
			else{
				CListFullView.postUpdate(list);
			}
		}catch (Exception localException){
			CListFullView.setLoading(list, false);
			CListFullView.getUiHandler(list).post(new ExceptionShowRunnable(this, localException));
		}
	}
}
