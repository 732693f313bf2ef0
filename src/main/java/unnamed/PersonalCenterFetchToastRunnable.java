/*
 * Reverses the checked-in state: toasts, sets the status text back to the check-in label, clears
 * fetchState.fetchOk and stores the reply's fetch action. DetailFetchToastRunnable makes the
 * opposite change.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3780845.view.WeShopDetailPageView;

final class PersonalCenterFetchToastRunnable implements Runnable
{
	private PersonalCenterFetchRunnable owner;
	private PersonalCenterResponse result;

	PersonalCenterFetchToastRunnable( PersonalCenterFetchRunnable owner, PersonalCenterResponse result )
	{
		this.owner = owner;
		this.result = result;
	}

	public final void run()
	{
		Toast.makeText( owner.view.getContext(), WeShopDetailPageView.getActivity( owner.view ).getResources().getString( R.string.weshop_checkin_undone ), Toast.LENGTH_SHORT ).show();
		WeShopDetailPageView.getStatusText( owner.view ).setText( R.string.weshop_checkin );
		WeShopDetailPageView.getDetail( owner.view ).fetchState.fetchOk = false;
		// A null fetch action keeps the stored one, whose parameter DetailFetchRunnable reads on
		// its next fetch.
		if ( result.fetchAction != null )
		{
			WeShopDetailPageView.getDetail( owner.view ).fetchState.fetchAction = result.fetchAction;
		}
	}
}
