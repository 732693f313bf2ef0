/*
 * One receiver's detail page. The constructor inflates the layout, and bind stores the activity
 * and receiver, creates a loading dialog, fills name, phone, full address and postcode, and wires
 * the edit and set-default buttons to listener classes. Those listeners reach the activity,
 * dialog, receiver and handler through the static accessors.
 */
package cn.zhui.client3780845.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverDetailDefaultClickListener;
import unnamed.ReceiverDetailEditClickListener;
import unnamed.ReceiverInfo;

/**
 * One receiver address (type 200004): its fields, an edit button (the form, type 213) and a
 * set-as-default button.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {

	private BaseActivity activity;
	private Dialog loadingDialog;
	private ReceiverInfo receiverInfo;
	/**
	 * Created with no argument, so it is tied to the looper of the constructing thread.
	 */
	private Handler uiHandler = new Handler();

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.receiver_address_detail, this);
	}

	public void bind(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		receiverInfo = info;
		// A new loading dialog is created on each bind.
		loadingDialog = LoadingDialog.create(activity);
		((TextView) findViewById(R.id.receiver_detail_name)).setText(info.receiverName);
		((TextView) findViewById(R.id.receiver_detail_phone)).setText(info.mobileNumber);
		((TextView) findViewById(R.id.receiver_detail_address)).setText(info.fullAddress);
		((TextView) findViewById(R.id.receiver_detail_postcode)).setText(info.postCode);
		findViewById(R.id.receiver_detail_edit).setOnClickListener(new ReceiverDetailEditClickListener(this));
		findViewById(R.id.receiver_detail_default).setOnClickListener(new ReceiverDetailDefaultClickListener(this));
		// The set-default button is hidden when this address is already the default.
		findViewById(R.id.receiver_detail_default).setVisibility(info.isDefault ? GONE : VISIBLE);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
		return view.activity;
	}

	public static Dialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
		return view.loadingDialog;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
		return view.receiverInfo;
	}

	public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
		return view.uiHandler;
	}
}
