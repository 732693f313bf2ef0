package cn.zhui.client3780845.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3780845.BaseActivity;
import unnamed.LoadingDialog;

/**
 * What the cart, checkout and order screens share: the hosting activity, a main-thread handler,
 * a loading dialog and the message dialog that closes with the screen's own dismiss listener.
 */
public abstract class OrderView extends LinearLayout {

	public BaseActivity activity;
	/**
	 * Bound to the main looper, so work posted from loading threads runs on the thread where views
	 * may be touched.
	 */
	protected final Handler handler = new Handler(Looper.getMainLooper());
	protected LoadingDialog loadingDialog;

	protected OrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Keeps the host and fills this view from layout. */
	protected void attach(BaseActivity activity, int layout) {
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
		// Clears earlier content first, so attaching again replaces the layout instead of stacking
		// a second copy.
		removeAllViews();
		View.inflate(activity, layout, this);
	}

	/** The listener that closes this screen's message dialogs. */
	protected abstract DialogInterface.OnClickListener dismissListener();

	public static BaseActivity getActivity(OrderView v) {
		return v.activity;
	}

	public static Handler getHandler(OrderView v) {
		return v.handler;
	}

	public static LoadingDialog getLoadingDialog(OrderView v) {
		return v.loadingDialog;
	}

	/**
	 * Ok closes through v's own dismissListener(), so each screen decides what closing a message
	 * does.
	 */
	public static void showMessage(OrderView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(cn.zhui.client3780845.R.string.Ok, v.dismissListener()).show();
	}

	/** Shows one text of a view by id. */
	protected void setText(int id, CharSequence text) {
		((android.widget.TextView) findViewById(id)).setText(text);
	}
}
