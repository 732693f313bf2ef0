package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3780845.MapCardActivity;
import cn.zhui.client3780845.R;

public final class MapCardLayout extends LinearLayout {
    
    public MapCardLayout(MapCardActivity active, Context context) {
        super(context);
        this.inflate(context, R.layout.mapcard, this);
        MapCardActivity.setBannerView(active, (ImageView) findViewById(R.id.MapCard_Banner));
        MapCardActivity.setNameView(active, (TextView) findViewById(R.id.MapCard_Name));
        MapCardActivity.setAddressView(active, (TextView) findViewById(R.id.MapCard_Address));
        MapCardActivity.setPriceView(active, (TextView) findViewById(R.id.MapCard_Price));
        MapCardActivity.setPhoneView(active, (TextView) findViewById(R.id.MapCard_Phone));
        MapCardActivity.setCallLayout(active, (RelativeLayout) findViewById(R.id.MapCard_Call));
        MapCardActivity.loadPlace(active);
    }
}
