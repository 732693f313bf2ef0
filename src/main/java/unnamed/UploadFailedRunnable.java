/*
 * Puts a failed upload's adapter entry back to 0% and deletable, then refreshes the adapter;
 * PicUploadTask posts it to the view's UI handler.
 */
package unnamed;

import cn.zhui.client3780845.view.WeShopEvaluationView;

final class UploadFailedRunnable implements Runnable
{
	private PicUploadTask task;

	UploadFailedRunnable( PicUploadTask task )
	{
		this.task = task;
	}

	public final void run()
	{
		// Progress 0 keeps the percent text and a mask over the whole photo visible.
		WeShopEvaluationView.getPicAdapter( task.view ).getEntry( task.position ).progress = 0;
		WeShopEvaluationView.getPicAdapter( task.view ).getEntry( task.position ).deletable = 1;
		WeShopEvaluationView.getPicAdapter( task.view ).notifyDataSetChanged();
	}
}
