/*
 * Marks the detail as checked in after a successful fetch: toasts, sets the status text, sets
 * fetchState.fetchOk and stores the reply's fallback action. PersonalCenterFetchToastRunnable
 * makes the opposite change.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class DetailFetchToastRunnable implements Runnable
{
	private DetailFetchRunnable parent;
	private PersonalCenterResponse result;

	DetailFetchToastRunnable( DetailFetchRunnable parent, PersonalCenterResponse result )
	{
		this.parent = parent;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText( WeShopDetailPageView.getActivity( parent.view ), WeShopDetailPageView.getActivity( parent.view ).getResources().getString( R.string.weshop_checkin_done ), Toast.LENGTH_SHORT ).show();
		WeShopDetailPageView.getStatusText( parent.view ).setText( R.string.CheckedIn );
		WeShopDetailPageView.getDetail( parent.view ).fetchState.fetchOk = true;
		// A null fallback action keeps the one already stored instead of clearing it.
		if ( result.fallbackAction != null )
		{
			WeShopDetailPageView.getDetail( parent.view ).fetchState.fallbackAction = result.fallbackAction;
		}
	}
}
