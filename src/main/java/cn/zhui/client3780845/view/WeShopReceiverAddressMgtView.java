package cn.zhui.client3780845.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3780845.BaseActivity;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverList;

/**
 * The receiver address list (type 210): a row per address with its default tag; the name picks
 * the address (result 10002), the phone opens its detail.
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {

	private ReceiverList addressList;
	private Dialog progressDialog;
	private ListView listView;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		listView = new ListView(context);
		// -1 is MATCH_PARENT, so the list fills the view both ways.
		addView(listView, new LayoutParams(-1, -1));
	}

	public void bind(BaseActivity activity, ReceiverList list) {
		addressList = list;
		progressDialog = LoadingDialog.create(activity);
		// addressList is assigned before the adapter is made, and the adapter receives this view,
		// through which getAddressList can read it.
		listView.setAdapter(new ReceiverAddressAdapter(this, activity));
	}

	public static ReceiverList getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}

	public static Dialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}
}
