/*
 * Copies the fields of the shop record held by WeShopAroundDetailView into its text views, logo
 * image, detail web page and discount badge. Nothing happens while the shop is null. Most empty
 * fields leave their widget unchanged, while hours and phone get fallback text and an empty name
 * falls back to a fixed header title.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3780845.view.WeShopAroundDetailView;

public final class AroundDetailUpdater implements Runnable {
	private WeShopAroundDetailView adv;
	
	public AroundDetailUpdater(WeShopAroundDetailView view) {
        adv = view;
    }

	@Override
	public void run() {
		// Only the shop itself is null-checked; each string field is compared with equals, so each
		// must be non-null.
		if(WeShopAroundDetailView.getShop(adv)!=null){
			// A non-empty name goes to both the name text and the header. Otherwise a fixed title
			// goes to the header and the name text is left as it was.
			if(!WeShopAroundDetailView.getShop(adv).name.equals("")){
				WeShopAroundDetailView.getNameText(adv).setText(WeShopAroundDetailView.getShop(adv).name);
				WeShopAroundDetailView.getActivity(adv).setHeaderTitle(WeShopAroundDetailView.getShop(adv).name, null);
			}
			else{
				WeShopAroundDetailView.getActivity(adv).setHeaderTitle(WeShopAroundDetailView.getActivity(adv).getString(R.string.weshop_shop_detail_title), null);
			}
			if(!WeShopAroundDetailView.getShop(adv).iconUrl.equals("")){
				// The logo is loaded only when an icon URL is present.
				WeShopAroundDetailView.getActivity(adv).imageLoader.loadImage(WeShopAroundDetailView.getActivity(adv), WeShopAroundDetailView.getShop(adv).iconUrl, WeShopAroundDetailView.getLogoImage(adv), 70, 70, "", 0);
			}
			if(!WeShopAroundDetailView.getShop(adv).hours.equals("")){
				// Hours always get a fixed prefix; an empty value shows a fixed placeholder after
				// the prefix instead.
				WeShopAroundDetailView.getHoursText(adv).setText("营业时间: "+WeShopAroundDetailView.getShop(adv).hours);
			}
			else{
				WeShopAroundDetailView.getHoursText(adv).setText("营业时间: 暂无");
			}
			if(!WeShopAroundDetailView.getShop(adv).summary.equals("")){
				WeShopAroundDetailView.getSummaryText(adv).setText(WeShopAroundDetailView.getShop(adv).summary);
			}
			if(!WeShopAroundDetailView.getShop(adv).address.equals("")){
				WeShopAroundDetailView.getAddressText(adv).setText(WeShopAroundDetailView.getShop(adv).address);
			}
			if(!WeShopAroundDetailView.getShop(adv).phone.equals("")){
				WeShopAroundDetailView.getPhoneText(adv).setText(WeShopAroundDetailView.getShop(adv).phone);
			}
			else{
				WeShopAroundDetailView.getPhoneText(adv).setText(R.string.weshop_no_phone);
			}
			if(!WeShopAroundDetailView.getShop(adv).detailUrl.equals("")){
				WeShopAroundDetailView.getDetailWebView(adv).loadUrl(WeShopAroundDetailView.getShop(adv).detailUrl);
			}
        	if(!WeShopAroundDetailView.getShop(adv).remark.equals("")){
        		WeShopAroundDetailView.getRemarkText(adv).setText(WeShopAroundDetailView.getShop(adv).remark);
        	}
        	// Type 1 labels and colors the badge without changing its visibility; 0 and every
        	// other value hide it with INVISIBLE, which keeps its layout space.
        	switch (WeShopAroundDetailView.getShop(adv).discountType) {
	        	 case 1:
	        		 WeShopAroundDetailView.getDiscountBadge(adv).setText("折");
	        		 WeShopAroundDetailView.getDiscountBadge(adv).setBackgroundColor(adv.getResources().getColor(R.color.weshop_discount_bg));
	        		 break;
	        	 case 0:
	        	 default:
	        		 WeShopAroundDetailView.getDiscountBadge(adv).setVisibility(View.INVISIBLE);
	        		 break;
        	}
		}
	}

}
