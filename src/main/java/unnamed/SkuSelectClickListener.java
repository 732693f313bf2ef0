/*
 * Handles clicks on the detail view's SKU row buttons. A click toggles the row choice and keeps at
 * most one row checked, resetting the column buttons when skuData.hasSku is set. Once the row, and
 * a column if hasSku is set, are chosen it shows that SKU's stock, caps the counter and sets the
 * price, total and SKU id; with no row it falls back to the default price and SKU id -1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.component.MyBorderTextView;
import cn.zhui.client3780845.view.WeShopDetailPageView;

public final class SkuSelectClickListener implements View.OnClickListener
{
	private WeShopDetailPageView view;

	public SkuSelectClickListener( WeShopDetailPageView view )
	{
		this.view = view;
	}

	public final void onClick( View v )
	{
		MyBorderTextView button = ( MyBorderTextView ) v;
		if ( button.isChecked() )
		{
			button.setChecked( false );
			WeShopDetailPageView.setRowIndex( view, -1 );
			WeShopDetailPageView.setSkuId( view, -1L );
			WeShopDetailPageView.getStockText( view ).setText( "" );
			button.invalidate();
			// Column buttons are touched only when hasSku is set.
			if ( WeShopDetailPageView.getDetail( view ).skuData.hasSku )
			{
				for ( MyBorderTextView tv: WeShopDetailPageView.getColumnViews( view ) )
				{
					tv.setEnabled( true );
				}
			}
		}
		else
		{
			// The clicked button is checked and its index stored; every other row button is
			// unchecked and redrawn.
			for ( int j = 0; j < WeShopDetailPageView.getRowViews( view ).length; j++ )
			{
				if ( v != WeShopDetailPageView.getRowViews( view )[j] )
				{
					WeShopDetailPageView.getRowViews( view )[j].setChecked( false );
					WeShopDetailPageView.getRowViews( view )[j].invalidate();
				}
				else
				{
					WeShopDetailPageView.getRowViews( view )[j].setChecked( true );
					WeShopDetailPageView.setRowIndex( view, j );
					WeShopDetailPageView.getRowViews( view )[j].invalidate();
				}
			}
		}
		if ( WeShopDetailPageView.getRowIndex( view ) != -1 )
		{
			if ( WeShopDetailPageView.getDetail( view ).skuData.hasSku )
			{
				WeShopDetailPageView.resetColumnViews( view );
			}
			// Without hasSku a row alone picks the SKU; with it a column must be chosen too, or
			// the stock, price and SKU id stay unchanged.
			if ( ( WeShopDetailPageView.getColumnIndex( view ) != -1 ) || ( !WeShopDetailPageView.getDetail( view ).skuData.hasSku ) )
			{
				// skus holds one entry per row and column, row by row
				SkuItem[] skus = WeShopDetailPageView.getDetail( view ).skuData.skus;
				// With hasSku the index is row * columns + column, e.g. 4 columns, row 1 and
				// column 3 give 7; without it each row has one entry, so row 2 gives 2.
				int rowStart = WeShopDetailPageView.getRowIndex( view ) * ( WeShopDetailPageView.getDetail( view ).skuData.hasSku ? WeShopDetailPageView.getDetail( view ).skuData.columns.size() : 1 );
				int stock = skus[(rowStart + ( WeShopDetailPageView.getDetail( view ).skuData.hasSku ? WeShopDetailPageView.getColumnIndex( view ) : 0 ))].stock;
				WeShopDetailPageView.getStockText( view ).setText( WeShopDetailPageView.getActivity( view ).getString( R.string.weshop_sku_stock ).replace( "#", String.valueOf( stock ) ) );
				WeShopDetailPageView.getCounter( view ).setMax( stock );
				WeShopDetailPageView priceTarget = view;
				// The same index is worked out again here and for the SKU id below, so the stock,
				// price and id all come from one SKU.
				SkuItem[] skus2 = WeShopDetailPageView.getDetail( view ).skuData.skus;
				int m = WeShopDetailPageView.getRowIndex( view ) * ( WeShopDetailPageView.getDetail( view ).skuData.hasSku ? WeShopDetailPageView.getDetail( view ).skuData.columns.size() : 1 );
				// The price string must parse as a double, or NumberFormatException leaves
				// onClick.
				WeShopDetailPageView.setPrice( priceTarget, Double.parseDouble( skus2[(m + ( WeShopDetailPageView.getDetail( view ).skuData.hasSku ? WeShopDetailPageView.getColumnIndex( view ) : 0 ))].price ) );
				// The total is the unit price times the counter value, formatted with two decimals
				// after the currency symbol.
				WeShopDetailPageView.getTotalText( view ).setText( WeShopDetailPageView.getDetail( view ).priceInfo.symbol + String.format( "%.2f", new Object[] { Double.valueOf( WeShopDetailPageView.getUnitPrice( view ) * WeShopDetailPageView.getCounter( view ).getValue() ) } ) );
				WeShopDetailPageView skuTarget = view;
				SkuItem[] skus3 = WeShopDetailPageView.getDetail( view ).skuData.skus;
				int n = WeShopDetailPageView.getRowIndex( view );
				int i1;
				int i2;
				if ( WeShopDetailPageView.getDetail( view ).skuData.hasSku )
				{
					i1 = WeShopDetailPageView.getDetail( view ).skuData.columns.size();
				}
				else
				{
					i1 = 1;
				}
				i2 = n * i1;
				int i3 = (i2 + ( WeShopDetailPageView.getDetail( view ).skuData.hasSku ? WeShopDetailPageView.getColumnIndex( view ) : 0 ));
				WeShopDetailPageView.setSkuId( skuTarget, (long)skus3[i3].skuId );
			}
		}
		else
		{
			// With no row chosen the counter cap goes back to 99999, the price to the detail's
			// default and the SKU id to -1.
			WeShopDetailPageView.getCounter( view ).setMax( 99999 );
			WeShopDetailPageView.setPrice( view, Double.parseDouble( WeShopDetailPageView.getDetail( view ).priceInfo.defaultPrice ) );
			WeShopDetailPageView.getTotalText( view ).setText( WeShopDetailPageView.getDetail( view ).priceInfo.symbol + String.format( "%.2f", new Object[] { Double.valueOf( WeShopDetailPageView.getUnitPrice( view ) * WeShopDetailPageView.getCounter( view ).getValue() ) } ) );
			WeShopDetailPageView.setSkuId( view, -1L );
		}
	}
}
