/*
 * Starts BaseActivity for a result, passing an ActionItem of type 200007, the view's first cover
 * entry and the pictures already selected; the result returns under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.view.WeShopEvaluationView;

import java.io.Serializable;

final class EvaluationAddPicListener implements View.OnClickListener
{
	private EvaluationAdapter adapter;
	
	EvaluationAddPicListener( EvaluationAdapter adapter )
	{
		this.adapter = adapter;
	}

	public final void onClick( View v )
	{
		Intent intent = new Intent( WeShopEvaluationView.getActivity( adapter.owner ), BaseActivity.class );
		
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200007;
		
		// The cover list must not be empty, since get(0) throws otherwise, and its first entry
		// must be Serializable for the cast.
		intent.putExtra( "CoverInfo", ( Serializable ) WeShopEvaluationView.getCoverList( adapter.owner ).get( 0 ) );
		intent.putExtra( "ActionItem", actionItem );
		intent.putParcelableArrayListExtra( "SelectedPics", WeShopEvaluationView.getSelectedPics( adapter.owner ) );
		WeShopEvaluationView.getActivity( adapter.owner ).startActivityForResult( intent, 60234 );
	}
}
