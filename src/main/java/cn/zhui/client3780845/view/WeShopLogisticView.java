/*
 * Binds a delivery-tracking result into an OrderView layout. bind attaches the layout, shows the
 * carrier and installs an empty LogisticAdapter, then passes the chosen parcel to a
 * LogisticItemClickListener. The tabs that refresh builds use that same listener class. The static
 * accessors let helper classes reach the adapter, the elapsed-time view, the date format and the
 * resources, and read or write the year, month and day fields, which keep their values between
 * those calls.
 */
package cn.zhui.client3780845.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3780845.BaseActivity;
import cn.zhui.client3780845.R;
import unnamed.ActionItem;
import unnamed.LogisticDismissDialogListener;
import unnamed.LogisticAdapter;
import unnamed.LogisticEntry;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivery tracking (type 233): a tab per parcel, the shown parcel's carrier, how long it has
 * been on its way, and its entries newest first, each day's first entry labelled.
 */
public class WeShopLogisticView extends OrderView {

	/**
	 * One formatter per view, handed out through getDateFormat; it parses and prints full
	 * date-time strings.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private LogisticAdapter adapter;
	private List<ActionItem> parcels = new ArrayList<ActionItem>();
	/**
	 * These start at 0 and change only through the static setters, so they carry state from one
	 * helper call to the next.
	 */
	private int year;
	private int month;
	private int day;

	public WeShopLogisticView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, LogisticResult result) {
		attach(activity, R.layout.weshop_logistic);
		setText(R.id.logistic_carrier, result.data.carrier);
		// The adapter starts with an empty list, so the list is blank until something fills the
		// adapter that getAdapter returns.
		adapter = new LogisticAdapter(this, activity, new ArrayList<LogisticEntry>());
		((ListView) findViewById(R.id.logistic_list)).setAdapter(adapter);
		// This replaces the field's initial empty list, and getSelectedIndex scans this same list.
		parcels = result.parcels;
		// With no parcels, no click is simulated, so only the carrier and an empty list are shown.
		if (parcels.isEmpty())
			return;
		// Starts from the first parcel; the loop ends on the last parcel flagged selected, so if
		// parcels 1 and 3 are flagged, parcel 3 is shown.
		ActionItem shown = parcels.get(0);
		for (ActionItem parcel : parcels)
			if (parcel.selected)
				shown = parcel;
		// The listener is invoked directly, as if its tab had been tapped, so the first display
		// runs the same path as a later tap.
		new LogisticItemClickListener(this, parcels, shown).onClick(this);
	}

	@Override
	protected DialogInterface.OnClickListener dismissListener() {
		return new LogisticDismissDialogListener(this);
	}

	/** Shows the parcel tabs with the selected one marked, while that parcel loads. */
	public void refresh(List<ActionItem> parcels, int selected) {
		LinearLayout tabs = (LinearLayout) findViewById(R.id.logistic_tabs);
		tabs.removeAllViews();
		for (int i = 0; i < parcels.size(); i++) {
			TextView tab = new TextView(activity);
			tab.setText(parcels.get(i).title);
			tab.setPadding(16, 8, 16, 8);
			// Only the tab at index selected gets the highlight colours; an index outside 0 to
			// size-1 leaves every tab plain.
			tab.setBackgroundColor(i == selected ? 0xff2f6fb5 : 0xffeeeeee);
			tab.setTextColor(i == selected ? 0xffffffff : 0xff444649);
			// Each tab's listener gets the full list and its own parcel, so a tap runs the same
			// path that bind started.
			tab.setOnClickListener(new LogisticItemClickListener(this, parcels, parcels.get(i)));
			// Width 0 with weight 1 splits the row evenly among the tabs; -2 is WRAP_CONTENT for
			// the height.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
		}
		// loadingDialog comes from OrderView and is shown only after the tabs are rebuilt.
		loadingDialog.show();
	}

	/**
	 * Returns the first flagged index, so flags at 1 and 3 give 1; with no flag, or an empty list,
	 * it returns 0.
	 */
	public static int getSelectedIndex(WeShopLogisticView v) {
		for (int i = 0; i < v.parcels.size(); i++)
			if (v.parcels.get(i).selected)
				return i;
		return 0;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static TextView getCountdownView(WeShopLogisticView v) {
		return (TextView) v.findViewById(R.id.logistic_elapsed);
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static Resources getResources(WeShopLogisticView v) {
		return v.getResources();
	}

	public static int getYear(WeShopLogisticView v) {
		return v.year;
	}

	public static void setYear(WeShopLogisticView v, int year) {
		v.year = year;
	}

	public static int getMonth(WeShopLogisticView v) {
		return v.month;
	}

	public static void setMonth(WeShopLogisticView v, int month) {
		v.month = month;
	}

	public static int getDay(WeShopLogisticView v) {
		return v.day;
	}

	public static void setDay(WeShopLogisticView v, int day) {
		v.day = day;
	}
}
