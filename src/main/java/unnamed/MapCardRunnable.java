/*
 * Fills the map card views from the activity's current place. It loads the banner image at the
 * banner's size, sets the name, address, price and phone text, wires the call row to
 * DialClickListener, and puts the place name in the header.
 */
package unnamed;

import cn.zhui.client3780845.MapCardActivity;

public final class MapCardRunnable implements Runnable {
    
    final MapCardActivity activity;
    
    public MapCardRunnable(MapCardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        // The same banner width and height are used both to build the image URL and to size the
        // loaded image.
        activity.imageLoader.loadImage(activity,
            ApiClient.getImageUrl(
                activity,
                MapCardActivity.getPlace(activity).imageUrl,
                MapCardActivity.getBannerWidth(activity),
                MapCardActivity.getBannerHeight(activity)),
            MapCardActivity.getBannerView(activity), activity.defaultImage, MapCardActivity.getBannerWidth(activity), MapCardActivity.getBannerHeight(activity), null, 0);
        MapCardActivity.getNameView(activity).setText(MapCardActivity.getPlace(activity).name);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getPlace(activity).address);
        MapCardActivity.getPriceView(activity).setText(MapCardActivity.getPlace(activity).price);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getPlace(activity).phone);
        MapCardActivity.getCallLayout(activity).setOnClickListener(new DialClickListener(this));
        activity.setHeaderTitle(MapCardActivity.getPlace(activity).name, null);
    }
}
