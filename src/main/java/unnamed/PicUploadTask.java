/*
 * Uploads one evaluation picture in the background. The constructor marks the adapter entry at the
 * given position as not deletable at 0%; doInBackground sends the picture; onPostExecute records
 * the reply and sets progress to 100. On an exception UploadFailedRunnable makes the entry
 * deletable again at 0% and the task returns null.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client3780845.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask
{
	final WeShopEvaluationView view;
	private UploadResult result;
	/**
	 * Index into the adapter's list; every step of the task reads the entry at this index.
	 */
	int position;

	/**
	 * The constructor runs on the calling thread and changes the adapter at once, hiding the
	 * delete icon and showing 0% before the upload starts.
	 */
	public PicUploadTask( WeShopEvaluationView view, int position )
	{
		this.view = view;
		this.position = position;
		WeShopEvaluationView.getPicAdapter( view ).getEntry( this.position ).deletable = 0;
		WeShopEvaluationView.getPicAdapter( view ).getEntry( this.position ).progress = 0;
		WeShopEvaluationView.getPicAdapter( view ).notifyDataSetChanged();
	}
	
	private UploadResult uploadPicture()
	{
		try
		{
			byte[] data = null;
			// Only type 1 entries are decoded and compressed into bytes; any other type is sent
			// with null data and just its path.
			if ( WeShopEvaluationView.getPicAdapter( this.view ).getEntry( this.position ).type == 1 )
			{
				data = NetworkUtil.compressBitmap( BitmapFactory.decodeFile( WeShopEvaluationView.resolvePath( this.view, WeShopEvaluationView.getPicAdapter( this.view ).getEntry( this.position ).path ) ), false );
			}
			SubAction directAction = new SubAction( "Camera.jpg", data, "" + WeShopEvaluationView.getPicAdapter( this.view ).getEntry( this.position ).path, "image/jpeg" );
			
			// If the upload throws, the assignment is skipped and the field stays null, since an
			// AsyncTask instance runs only once.
			result = new UploadResult( HttpClient.upload( WeShopEvaluationView.getActivity( this.view ), AppConfig.getServerUrl( WeShopEvaluationView.getActivity( this.view ), "" ) + "/api/PicUpload." + AppConfig.pageExtension, "itemId=0&picType=2" + AppConfig.getCommonParams( WeShopEvaluationView.getActivity( this.view ) ), new SubAction[]{ directAction }, WeShopEvaluationView.getUiHandler( this.view ), WeShopEvaluationView.getPicAdapter( this.view ), WeShopEvaluationView.getPicAdapter( this.view ).getEntry( position ) ) );
		}
		catch( Exception e )
		{
			e.printStackTrace();
			// Failure handling is posted to the UI handler because this runs on the AsyncTask
			// background thread.
			WeShopEvaluationView.getUiHandler( view ).post( new UploadFailedRunnable( this ) );
		}
		return result;
	}

	protected final Object doInBackground( Object... params )
	{
		return uploadPicture();
	}

	protected final void onPostExecute( Object data )
	{
		UploadResult result = ( UploadResult ) data;
		// A failed upload was already put back to 0% and deletable; it counts as not done.
		if ( result == null )
			return;
		// Success stores the reply in the view's uploaded list and sets progress 100, which makes
		// the adapter hide the percent text and mask.
		WeShopEvaluationView.getUploadedPics( this.view ).add( result );
		WeShopEvaluationView.getPicAdapter( this.view ).getEntry( this.position ).progress = 100;
		WeShopEvaluationView.getPicAdapter( this.view ).notifyDataSetChanged();
	}
}
