/*
 * Sets MapCardLayout as the content and keeps the card's place and views in private fields. Static
 * getters and setters let other classes store the views and read them together with the place.
 * loadPlace reads the place from the intent and defers filling the card to MapCardRunnable.
 */
package cn.zhui.client3780845;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardLayout;
import unnamed.MapCardRunnable;
import unnamed.MapItem;

/**
 * A map place's card: banner, name, address, price and a phone row that dials.
 */
public class MapCardActivity extends BaseActivity {

	private MapItem place;
	private ImageView bannerView;
	private TextView nameView, addressView, priceView, phoneView;
	private RelativeLayout callLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(new MapCardLayout(this, this));
	}

	/** Reads the place that the map sent and shows it once the card is laid out. */
	public static void loadPlace(MapCardActivity a) {
		// The cast fails if the extra is some other type; when the extra is absent, place becomes
		// null.
		a.place = (MapItem) a.getIntent().getSerializableExtra("mapitem");
		// new Handler() binds to the calling thread's looper, so loadPlace must run on a thread
		// that has one. The runnable runs only after the current message finishes.
		new Handler().post(new MapCardRunnable(a));
	}

	public static MapItem getPlace(MapCardActivity a) {
		return a.place;
	}

	public static int getBannerWidth(MapCardActivity a) {
		return a.screenWidth;
	}

	public static int getBannerHeight(MapCardActivity a) {
		// Integer half of the screen width gives a 2:1 banner. For example, 1080 px wide gives
		// 1080 × 540, and 1081 also gives 540.
		return a.screenWidth / 2;
	}

	public static ImageView getBannerView(MapCardActivity a) {
		return a.bannerView;
	}

	public static void setBannerView(MapCardActivity a, ImageView v) {
		a.bannerView = v;
	}

	public static TextView getNameView(MapCardActivity a) {
		return a.nameView;
	}

	public static void setNameView(MapCardActivity a, TextView v) {
		a.nameView = v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static TextView getPriceView(MapCardActivity a) {
		return a.priceView;
	}

	public static void setPriceView(MapCardActivity a, TextView v) {
		a.priceView = v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
	}

	public static RelativeLayout getCallLayout(MapCardActivity a) {
		return a.callLayout;
	}

	public static void setCallLayout(MapCardActivity a, RelativeLayout v) {
		a.callLayout = v;
	}
}
