/*
 * Builds a scrolling shop detail screen in code. setData creates a single vertical column holding
 * a header row (a 70dp logo, the name and the discount mark), text rows for hours, summary,
 * address, phone and remark, and a WebView for the shop's page. No content is filled in here: an
 * AroundDetailUpdater is posted to the main-thread handler and reaches the views through the
 * static getters. The phone row's tap handler and the WebView's download, navigation and
 * JavaScript-dialog hooks are handed this view too, so they work through the same getters. setData
 * must run before any getter returns a view.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3780845.BaseActivity;
import unnamed.AroundDetailUpdater;
import unnamed.AroundShopDialClickListener;
import unnamed.JsAlertChromeClient;
import unnamed.ShopDownloadListener;
import unnamed.ShopWebViewClient;
import unnamed.ShopInfo;

/**
 * A shop's place: logo, name, discount mark, opening hours, summary, address, phone (tap to
 * dial), remark and the shop's own page.
 */
public class WeShopAroundDetailView extends ScrollView {

	private BaseActivity activity;
	private ShopInfo shop;
	/**
	 * Bound to the main looper, so anything posted through it touches the views on the UI thread,
	 * whichever thread posts it.
	 */
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private ImageView logoImage;
	private TextView nameText, discountBadge, hoursText, summaryText, addressText, phoneText, remarkText;
	private WebView detailWebView;

	public WeShopAroundDetailView(Context context) {
		super(context);
	}

	/**
	 * Call once per view: a ScrollView holds only one direct child, so a second call's
	 * addView(body) throws.
	 */
	public void setData(BaseActivity activity, ShopInfo shop) {
		this.activity = activity;
		this.shop = shop;
		LinearLayout body = new LinearLayout(activity);
		body.setOrientation(LinearLayout.VERTICAL);
		addView(body);
		LinearLayout head = new LinearLayout(activity);
		logoImage = new ImageView(activity);
		// The logo is a fixed 70dp square, converted to pixels for the current screen density.
		head.addView(logoImage, new LinearLayout.LayoutParams(unnamed.NetworkUtil.dpToPx(activity, 70), unnamed.NetworkUtil.dpToPx(activity, 70)));
		nameText = text(head);
		discountBadge = text(head);
		body.addView(head);
		hoursText = text(body);
		summaryText = text(body);
		addressText = text(body);
		phoneText = text(body);
		// The listener gets both this view and the shop, so dialing does not depend on what the
		// updater later writes into phoneText.
		phoneText.setOnClickListener(new AroundShopDialClickListener(this, shop));
		remarkText = text(body);
		detailWebView = new WebView(activity);
		detailWebView.setDownloadListener(new ShopDownloadListener(this));
		detailWebView.setWebViewClient(new ShopWebViewClient(this));
		detailWebView.setWebChromeClient(new JsAlertChromeClient(this, new WebChromeClient()));
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the web page grows with its
		// content inside the outer scroll.
		body.addView(detailWebView, new LinearLayout.LayoutParams(-1, -2));
		// Posted rather than run at once, so the updater runs after setData has returned and every
		// field is assigned.
		uiHandler.post(new AroundDetailUpdater(this));
	}

	/**
	 * Appends to parent in call order, so the order of the text(...) calls in setData is the order
	 * on screen.
	 */
	private TextView text(LinearLayout parent) {
		TextView view = new TextView(getContext());
		view.setPadding(12, 8, 12, 8);
		parent.addView(view);
		return view;
	}

	/**
	 * The static accessors expose the private fields to the listeners and the updater built in
	 * setData, which only receive this view.
	 */
	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static ShopInfo getShop(WeShopAroundDetailView v) {
		return v.shop;
	}

	public static Handler getUiHandler(WeShopAroundDetailView v) {
		return v.uiHandler;
	}

	public static ImageView getLogoImage(WeShopAroundDetailView v) {
		return v.logoImage;
	}

	public static TextView getNameText(WeShopAroundDetailView v) {
		return v.nameText;
	}

	public static TextView getDiscountBadge(WeShopAroundDetailView v) {
		return v.discountBadge;
	}

	public static TextView getHoursText(WeShopAroundDetailView v) {
		return v.hoursText;
	}

	public static TextView getSummaryText(WeShopAroundDetailView v) {
		return v.summaryText;
	}

	public static TextView getAddressText(WeShopAroundDetailView v) {
		return v.addressText;
	}

	public static TextView getPhoneText(WeShopAroundDetailView v) {
		return v.phoneText;
	}

	public static TextView getRemarkText(WeShopAroundDetailView v) {
		return v.remarkText;
	}

	public static WebView getDetailWebView(WeShopAroundDetailView v) {
		return v.detailWebView;
	}
}
