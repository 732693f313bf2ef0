/*
 * Builds the map card. It inflates mapcard, passes its banner, name, address, price, phone and
 * call views to the activity through static setters, then asks the activity to load the place.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.MapCardActivity;
import cn.zhui.client3780845.R;

public final class MapCardLayout extends LinearLayout {
    
    public MapCardLayout(MapCardActivity activity, Context context) {
        super(context);
        this.inflate(context, R.layout.mapcard, this);
        MapCardActivity.setBannerView(activity, (ImageView) findViewById(R.id.MapCard_Banner));
        MapCardActivity.setNameView(activity, (TextView) findViewById(R.id.MapCard_Name));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.MapCard_Address));
        MapCardActivity.setPriceView(activity, (TextView) findViewById(R.id.MapCard_Price));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.MapCard_Phone));
        MapCardActivity.setCallLayout(activity, (RelativeLayout) findViewById(R.id.MapCard_Call));
        // loadPlace is called only after all six views have been handed over.
        MapCardActivity.loadPlace(activity);
    }
}
