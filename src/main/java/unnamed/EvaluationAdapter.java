/*
 * Adapter for the evaluation picture grid: type 3 entries render an add-picture button, the others
 * a photo tile with an upload progress overlay and an optional delete icon. PicUploadTask and
 * UploadFailedRunnable change an entry's progress and deletable fields and call
 * notifyDataSetChanged, and this adapter redraws from those fields. Listeners created here get the
 * adapter back so they can reach the owning view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationAdapter extends BaseAdapter
{
	final WeShopEvaluationView owner;

	/**
	 * Holds the constructor's list itself, so changes made to that list show on the next
	 * notifyDataSetChanged.
	 */
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	
	public EvaluationAdapter( WeShopEvaluationView owner, ArrayList items )
	{
		this.items = items;
		this.inflater = LayoutInflater.from( WeShopEvaluationView.getActivity( owner ) );
		this.owner = owner;
	}

	public Object getItem(int position)
	{
		return getEntry( position );
	}

	public final int getCount()
	{
		return items.size();
	}
	
	public final ArrayList getItems()
	{
		return items;
	}

	public final EvaluationItem getEntry( int position )
	{
		return ( EvaluationItem ) items.get( position);
	}

	public final long getItemId(int position)
	{
		// Ids are the positions, so they stay tied to an entry only while the list is not
		// reordered.
		return position;
	}

	public final View getView(final int position, View convertView, ViewGroup parent)
	{
		EvaluationItem data = ( EvaluationItem ) items.get( position );
		if( data != null )
		{
			// The add-button layout is inflated anew on every call and never tagged.
			if ( data.type == 3 )
			{
				convertView = inflater.inflate( R.layout.weshop_evaluation_add, null );
				
				ImageView addButton = ( ImageView ) convertView.findViewById( R.id.weshop_evaluation_addbutton );
				addButton.setImageResource( R.drawable.weshop_evaluation_add_picture );
				addButton.setOnClickListener( new EvaluationAddPicListener( this ) );
			}
			else
			{
				EvaluationViewHolder holder;
				// A recycled view is reused only if it carries an EvaluationViewHolder tag; the
				// untagged add-button layout fails this check and a new tile is inflated.
				if( convertView == null ||  convertView.getTag() == null || !( convertView.getTag() instanceof EvaluationViewHolder )  )
				{
					holder = new EvaluationViewHolder( this );
					convertView = inflater.inflate( R.layout.weshop_evaluation_item, null );
					
					holder.photo = ( ImageView ) convertView.findViewById( R.id.weshop_evaluation_item_photo );
					holder.percentText = ( TextView ) convertView.findViewById( R.id.weshop_evaluation_percent_text );
					holder.mask = convertView.findViewById( R.id.weshop_evaluation_mask );
					holder.deleteIcon = ( ImageView ) convertView.findViewById( R.id.weshop_evaluation_delete_icon );
	
					convertView.setTag( holder );
				}
				else
				{
					holder = ( EvaluationViewHolder ) convertView.getTag();
				}
				
				// Only type 1 entries load an image from their path; other types leave the photo
				// view untouched.
				if ( data.type == 1 )
				{
					WeShopEvaluationView.getActivity( owner ).imageLoader.loadImage( WeShopEvaluationView.getActivity( owner ), "" + data.path, holder.photo, null, 0, 0, null, 5 );
				}
				
				// The mask covers the unfinished share of the photo: with a photo height of 200
				// and progress 40 it is 200 * 60 / 100 = 120 pixels.
				if ( data.progress != 100 )
				{
					holder.percentText.setVisibility( View.VISIBLE );
					holder.mask.setVisibility( View.VISIBLE );
					holder.percentText.setText( data.progress + "%" );
					// A failure while sizing the mask is printed and the rest of the tile is still
					// bound.
					try {
						holder.mask.getLayoutParams().height = holder.photo.getLayoutParams().height * ( 100 - data.progress ) / 100;
					} catch( Exception e ) {
						e.printStackTrace();
					}
				}
				else
				{
					holder.percentText.setVisibility( View.GONE );
					holder.mask.setVisibility( View.GONE );
				}
				
				// The delete listener captures this position, so it acts on the entry at that
				// index when clicked.
				if ( data.deletable != 0 )
				{
					holder.deleteIcon.setVisibility( View.VISIBLE );
					holder.deleteIcon.setOnClickListener( new EvaluationDeleteListener( this, position ) );
				}
				else
				{
					holder.deleteIcon.setVisibility( View.GONE );
				}
			}
		}
		return convertView;
	}
}
