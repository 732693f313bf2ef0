/*
 * Returns to the main activity from the finish view: FLAG_ACTIVITY_CLEAR_TOP closes activities
 * above an existing main in the task, and SINGLE_TOP hands it the intent instead of creating a new
 * instance.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.main;
import cn.zhui.client3780845.view.WeShopFinishView;

public final class FinishHomeClickListener implements View.OnClickListener
{
	private WeShopFinishView view;
	
	public FinishHomeClickListener( WeShopFinishView view )
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v )
	{
		Intent intent = new Intent( WeShopFinishView.getActivity( view ), main.class );
		// setFlags replaces any flags, and addFlags then ORs SINGLE_TOP in.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		WeShopFinishView.getActivity( view ).startActivity(intent);
	}
}
