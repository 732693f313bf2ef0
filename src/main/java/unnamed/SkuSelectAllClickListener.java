/*
 * Handles clicks on the detail view's SKU column buttons. A click toggles the column choice, keeps
 * at most one column checked and records its index, then enables only the rows that have a SKU for
 * that column. With both a row and a column chosen it shows that SKU's stock, caps the counter and
 * sets its price, total and SKU id; with no column it falls back to the default price and SKU id
 * -1. SkuSelectClickListener does the same for rows over the same row-by-row skus array.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.component.MyBorderTextView;
import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class SkuSelectAllClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public SkuSelectAllClickListener( WeShopDetailPageView view )
	{
		this.view = view;
	}

	public final void onClick( View v )
	{
		MyBorderTextView button = ( MyBorderTextView ) v;
		if ( button.isChecked() )
		{
			button.setChecked( false );
			WeShopDetailPageView.setColumnIndex( view, -1 );
			WeShopDetailPageView.getStockText( view ).setText( "" );
			button.invalidate();
			// With no column chosen every row can be picked again.
			for ( MyBorderTextView tv: WeShopDetailPageView.getRowViews( view ) )
			{
				tv.setEnabled( true );
			}
		}
		else
		{
			// The clicked button is checked and its index stored; every other column button is
			// unchecked and redrawn.
			for ( int j = 0; j < WeShopDetailPageView.getColumnViews( view ).length; j++ )
			{
				if ( v != WeShopDetailPageView.getColumnViews( view )[j] )
				{
					WeShopDetailPageView.getColumnViews( view )[j].setChecked( false );
					WeShopDetailPageView.getColumnViews( view )[j].invalidate();
				}
				else
				{
					WeShopDetailPageView.getColumnViews( view )[j].setChecked( true );
					WeShopDetailPageView.setColumnIndex( view, j );
					WeShopDetailPageView.getColumnViews( view )[j].invalidate();
				}
			}
		}
		if ( WeShopDetailPageView.getColumnIndex( view ) != -1 )
		{
			// rows without a sku for the chosen column cannot be picked
			for ( int j = 0; j < WeShopDetailPageView.getDetail( view ).skuData.rows.size(); j++ )
			{
				// skus is laid out row by row, so the entry for row j and the chosen column is j *
				// columns + column; with 3 columns, row 1 and column 2 give index 5.
				if ( WeShopDetailPageView.getDetail( view ).skuData.skus[( j * WeShopDetailPageView.getDetail( view ).skuData.columns.size() + WeShopDetailPageView.getColumnIndex( view ) )] == null )
				{
					WeShopDetailPageView.getRowViews( view )[j].setEnabled( false );
				}
				else
				{
					WeShopDetailPageView.getRowViews( view )[j].setEnabled( true );
				}
			}
			// With a column but no row chosen, the stock text, price and SKU id are left as they
			// were.
			if ( WeShopDetailPageView.getRowIndex( view ) != -1 )
			{
				int stock = WeShopDetailPageView.getDetail( view ).skuData.skus[(WeShopDetailPageView.getRowIndex( view ) * WeShopDetailPageView.getDetail( view ).skuData.columns.size() + WeShopDetailPageView.getColumnIndex( view ))].stock;
				// The "#" in the stock string is replaced by the number, e.g. a stock of 12 fills
				// in 12.
				WeShopDetailPageView.getStockText( view ).setText( WeShopDetailPageView.getActivity( view ).getString( R.string.weshop_sku_stock ).replace( "#", String.valueOf( stock ) ) );
				WeShopDetailPageView.getCounter( view ).setMax( stock );
				// Price strings must parse as doubles, or NumberFormatException leaves onClick.
				WeShopDetailPageView.setPrice( view, Double.parseDouble( WeShopDetailPageView.getDetail( view ).skuData.skus[(WeShopDetailPageView.getRowIndex( view ) * WeShopDetailPageView.getDetail( view ).skuData.columns.size() + WeShopDetailPageView.getColumnIndex( view ))].price ) );
				// The total is unit price times counter value in two decimals after the currency
				// symbol, e.g. 19.9 * 3 gives 59.70 in the default locale.
				WeShopDetailPageView.getTotalText( view ).setText( WeShopDetailPageView.getDetail( view ).priceInfo.symbol + String.format( "%.2f", new Object[] { Double.valueOf( WeShopDetailPageView.getUnitPrice( view ) * WeShopDetailPageView.getCounter( view ).getValue() ) } ) );
				WeShopDetailPageView.setSkuId( view, (long)WeShopDetailPageView.getDetail( view ).skuData.skus[(WeShopDetailPageView.getRowIndex( view ) * WeShopDetailPageView.getDetail( view ).skuData.columns.size() + WeShopDetailPageView.getColumnIndex( view ))].skuId );
			}
		}
		else
		{
			// Unselecting restores a counter cap of 99999, the detail's default price and SKU id
			// -1, which AddToCartRunnable sends as is.
			WeShopDetailPageView.getCounter( view ).setMax( 99999 );
			WeShopDetailPageView.setPrice( view, Double.parseDouble( WeShopDetailPageView.getDetail( view ).priceInfo.defaultPrice ) );
			WeShopDetailPageView.getTotalText( view ).setText( WeShopDetailPageView.getDetail( view ).priceInfo.symbol + String.format( "%.2f", new Object[] { Double.valueOf( WeShopDetailPageView.getUnitPrice( view ) * WeShopDetailPageView.getCounter( view ).getValue() ) } ) );
			WeShopDetailPageView.setSkuId( view, -1L );
		}
	}
}
