/*
 * The receiver form: the constructor inflates the layout and keeps its fields, and bind fills them
 * from the host intent or from a blank ReceiverInfo. bind also wires the region row and the save
 * button to their listener classes and takes over the activity's result listener. Those listeners
 * reach the form's state through the static accessors: the receiver, the text fields, the default
 * box, the modify flag, the region list carried between pickers, the handler and the message
 * dialog. bind must run before the accessors that return the activity, the receiver or
 * loadingDialog give anything but null.
 */
package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.CityInfo;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddActivityResultListener;
import unnamed.ReceiverRegionClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverNoopDialogListener;
import unnamed.ReceiverSaveClickListener;

/**
 * The address form: add (type 211) or modify (type 213, "IsModify") a receiver; the region row
 * opens the city picker, save checks the fields and sends them.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

	/**
	 * Public and created anew on every bind.
	 */
	public LoadingDialog loadingDialog;
	private BaseActivity activity;
	/**
	 * Created with no argument, so it is tied to the looper of the thread that constructs the
	 * view.
	 */
	private Handler uiHandler = new Handler();
	private ReceiverInfo receiverInfo;
	private boolean modify;
	/**
	 * Starts null; it is set and read only through setPreCityList and getPreCityList.
	 */
	private ArrayList<CityInfo> preCityList;
	private TextView provinceText, cityText, districtText;
	private EditText addressEdit, receiverEdit, phoneEdit, postCodeEdit;
	private CheckBox defaultCheck;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.receiver_address_add, this);
		provinceText = (TextView) findViewById(R.id.receiver_province);
		cityText = (TextView) findViewById(R.id.receiver_city);
		districtText = (TextView) findViewById(R.id.receiver_district);
		addressEdit = (EditText) findViewById(R.id.receiver_street);
		receiverEdit = (EditText) findViewById(R.id.receiver_name);
		phoneEdit = (EditText) findViewById(R.id.receiver_phone);
		postCodeEdit = (EditText) findViewById(R.id.receiver_postcode);
		defaultCheck = (CheckBox) findViewById(R.id.receiver_default);
	}

	/** Reads "ReceiverInfo", "IsModify" and "IsFirst" from the host's intent and fills the form. */
	public void bind(BaseActivity activity) {
		this.activity = activity;
		Intent intent = activity.getIntent();
		modify = intent.getBooleanExtra("IsModify", false);
		// With no "ReceiverInfo" extra the form uses a blank receiver, so the field reads below
		// never dereference null.
		receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
		if (receiverInfo == null)
			receiverInfo = new ReceiverInfo();
		loadingDialog = LoadingDialog.create(activity);
		provinceText.setText(receiverInfo.provinceName);
		cityText.setText(receiverInfo.cityName);
		districtText.setText(receiverInfo.districtName);
		addressEdit.setText(receiverInfo.address);
		receiverEdit.setText(receiverInfo.receiverName);
		phoneEdit.setText(receiverInfo.mobileNumber);
		postCodeEdit.setText(receiverInfo.postCode);
		// The default box is ticked when the receiver is already the default or the intent marks
		// this as the first address with "IsFirst".
		defaultCheck.setChecked(receiverInfo.isDefault || intent.getBooleanExtra("IsFirst", false));
		findViewById(R.id.receiver_region).setOnClickListener(new ReceiverRegionClickListener(this));
		findViewById(R.id.receiver_save).setOnClickListener(new ReceiverSaveClickListener(this));
		// Replaces any result listener the activity had, so results from the region picker go to
		// this form.
		activity.activityResultListener = new ReceiverAddActivityResultListener(this);
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
		return view.uiHandler;
	}

	public static void showMessageDialog(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		// A tip dialog with a single OK button; its listener class gets this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_dialog_icon).setTitle(R.string.AppTip).setMessage(message).setPositiveButton(R.string.Ok, new ReceiverNoopDialogListener(view)).show();
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
		return view.receiverInfo;
	}

	public static EditText getAddressEditText(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getReceiverEditText(WeShopReceiverAddressAddView view) {
		return view.receiverEdit;
	}

	public static EditText getPhoneEditText(WeShopReceiverAddressAddView view) {
		return view.phoneEdit;
	}

	public static EditText getPostCodeEditText(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static TextView getProvinceTextView(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityTextView(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictTextView(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
		// Reads the box's state at the time of the call, not at bind.
		return view.defaultCheck.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		return view.modify;
	}

	public static ArrayList<CityInfo> getPreCityList(WeShopReceiverAddressAddView view) {
		return view.preCityList;
	}

	public static void setPreCityList(WeShopReceiverAddressAddView view, ArrayList<CityInfo> list) {
		view.preCityList = list;
	}
}
