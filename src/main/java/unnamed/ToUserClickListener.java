/*
 * Starts MessageHistoryLoadTask from the finish view's activity with an action of type 240 whose
 * parameter carries the user id given to the constructor.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopFinishView;

public final class ToUserClickListener implements View.OnClickListener
{
	private WeShopFinishView view;
	private long uid;
	
	public ToUserClickListener( WeShopFinishView view, long uid )
	{
		this.view = view;
		this.uid = uid;
	}
	
	@Override
	public final void onClick( View v )
	{
		final ActionItem comment = new ActionItem();
		comment.actionType = 240;
		// The parameter starts with "&", e.g. uid 42 gives "&toUID=42".
		comment.actionParam = "&toUID=" + uid;
		
		new MessageHistoryLoadTask( WeShopFinishView.getActivity( view ), comment, 0, null, null, null ).execute();
	}
}
