/*
 * Fetches the shopping cart in the background and shows it either in a new BaseActivity or as a
 * WeShopCartView inside the given layout. The constructor shows the loading dialog, and
 * onPostExecute dismisses it after routing the result. Mode 0 starts the screen, 1 starts it for a
 * result with request code 60234, and a negative mode renders inline.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.BaseActivity;
import unnamed.R;
import cn.zhui.client3780845.component.LayoutRelative;
import cn.zhui.client3780845.view.WeShopCartView;

public final class ShopCartLoadTask extends AsyncTask {
	private ShopCartResult shopCart = null;
	private LoadingDialog progressDialog;
	private Context context;
	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;

	public ShopCartLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		progressDialog = LoadingDialog.create(this.context);
		progressDialog.show();
	}

	private ShopCartResult loadShopCart() {
		try {
			// The cart request needs no action parameter; an exception is printed and leaves
			// shopCart null.
			shopCart = ApiClient.getShopCart(context);
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return shopCart;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadShopCart();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final ShopCartResult shopCartResult = (ShopCartResult)result;
		if (shopCartResult != null) {
			if (shopCartResult.status.success) {
				if (this.mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					// The cart goes under the ShopCartListInfo key, with the action item and its
					// id fields copied alongside.
					intent.putExtra("ShopCartListInfo", shopCart);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepInHistory, the opened screen is not kept on the back stack once
					// the user leaves it.
					if (!actionItem.keepInHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					// Negative mode adds the cart view to the caller's layout using layoutParams,
					// and context must be a BaseActivity for bind.
					WeShopCartView shopCartView = new WeShopCartView(context);
					shopCartView.setLayoutParams(layoutParams);
					shopCartView.bind((BaseActivity) context, shopCart);
					layout.addView(shopCartView);
				}
			} else {
				// An unsuccessful status shows the server's message; a null result shows the
				// generic load-failure string.
				ActionLauncher.postToMainThread((Activity)context, shopCartResult.status.message, shopCartResult.status);
			}
		} else {
			ActionLauncher.postToMainThread((Activity) context, context.getString(R.string.api_load_fail), null);
		}
		// The dialog is dismissed after every branch, so it closes on success and on both error
		// paths.
		progressDialog.dismiss();
		super.onPostExecute(shopCartResult);
	}
}
