/*
 * Opens the dialer with the shop's phone number filled in when the shop has one; an empty number
 * does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3780845.view.WeShopAroundDetailView;

public final class AroundShopDialClickListener implements View.OnClickListener {
	private WeShopAroundDetailView adv;
	private ShopInfo shop;
	
	public AroundShopDialClickListener(WeShopAroundDetailView view, ShopInfo shop) {
        adv = view;
        this.shop = shop;
    }

	@Override
	public void onClick(View v) {
		if(!shop.phone.equals("")){
			// ACTION_DIAL only prefills the number, so no call is placed without the user.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+shop.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			WeShopAroundDetailView.getActivity(adv).startActivity(intent);
		}
	}

}
