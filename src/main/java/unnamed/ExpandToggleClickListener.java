/*
 * Handles a click on the detail view's toggle: while collapsed it shows the panel, turns the arrow
 * and starts HeightAnimationTask; otherwise it shows the loading dialog and runs AddToCartRunnable
 * on a new thread.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class ExpandToggleClickListener implements View.OnClickListener
{
	final WeShopDetailPageView view;
	
	public ExpandToggleClickListener( WeShopDetailPageView view )
	{
		this.view = view;
	}
	
	@Override
	public final void onClick( View v )
	{
		if ( WeShopDetailPageView.isCollapsed( view )  )
		{
			WeShopDetailPageView.getPanel( view ).setVisibility( View.VISIBLE );
			// View.setRotation exists only from Honeycomb on, so older devices skip turning the
			// arrow.
			if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB )
			{
				WeShopDetailPageView.getArrowView( view ).setRotation( 180f );
			}
			// The task gets the panel's height, made non-negative by Math.abs, and the value 15.
			new HeightAnimationTask( view ).execute( new Integer[] { Integer.valueOf( Math.abs( WeShopDetailPageView.getPanel( view ).getHeight() ) ), Integer.valueOf( 15 ) } );
		}
		else
		{
			WeShopDetailPageView.getLoadingDialog( view ).show();
			// The request runs on its own thread; AddToCartRunnable dismisses the dialog shown
			// just above.
			new Thread( new AddToCartRunnable( this ) ).start();
		}
	}
}
