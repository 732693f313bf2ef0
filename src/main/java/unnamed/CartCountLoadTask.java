/*
 * Fetches the shopping cart count in the background. On the UI thread it stores the count in
 * MyApplication.cartCount and then either updates a badge or refreshes an adapter. The request URL
 * is the server base, then the simple cart list page, then the common params. A null result or an
 * unsuccessful header is reported through ActionLauncher.postToMainThread instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3780845.MyApplication;
import unnamed.R;

public final class CartCountLoadTask extends AsyncTask {

	private CartCountResult cartCount;
	/**
	 * When true, a positive count is still written to the badge, but the badge stays hidden.
	 */
	private boolean hideBadge = false;
	private Context context;
	private TextView badgeView;
	private CartAdapter adapter;

	public CartCountLoadTask(Context context, TextView badgeView, CartAdapter adapter, boolean hideBadge) {
		this.context = context;
		this.badgeView = badgeView;
		this.adapter = adapter;
		this.hideBadge = hideBadge;
	}

	private CartCountResult loadCartCount() {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append(AppConfig.getServerUrl(context, ""));
			sb.append("/weshop/order/WsShopCartListSimple." + AppConfig.pageExtension + "?");
			sb.append(AppConfig.getCommonParams(context));
			String url = sb.toString();
			// Any exception leaves cartCount at its previous value, which is null on a fresh task,
			// and onPostExecute reports null as a load failure.
			cartCount = new CartCountResult(HttpClient.request(context, url, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartCount;
	}

	@Override
	protected final Object doInBackground(final Object[] params) {
		return loadCartCount();
	}

	@Override
	protected final void onPostExecute(final Object result) {
		final CartCountResult cartCountResult = (CartCountResult)result;
		if (cartCountResult != null) {
			if (cartCountResult.header.success) {
				MyApplication.cartCount = cartCount.count;
				// The badge is touched only when no adapter was given; with an adapter, only the
				// list is refreshed.
				if (badgeView != null && adapter == null) {
					if (cartCount.count > 0) {
						if (hideBadge) {
							badgeView.setVisibility(View.GONE);
						} else {
							badgeView.setVisibility(View.VISIBLE);
						}
						badgeView.setText("" + cartCount.count);
					} else {
						// A count of zero or less always hides the badge.
						badgeView.setVisibility(View.GONE);
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				// Context must be an Activity here, because the error is posted through it.
				ActionLauncher.postToMainThread((Activity) context, cartCountResult.header.message, cartCountResult.header);
			}
		} else {
			ActionLauncher.postToMainThread((Activity) context, context.getString(R.string.api_load_fail), null);
		}
		super.onPostExecute(cartCountResult);
	}

}
