/*
 * Handles picking a promotion for one goods group from the cart dialog. The group's state records
 * the picked id, or -1 when its quantity is zero. Every checked promotion in the group has its
 * amount subtracted from the selected price and is unchecked, then the picked one is added and
 * checked, so one checked promotion per group counts. It then refreshes the list, closes the
 * dialog and shows goods total minus discount plus shipping, never below zero.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3780845.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class OrderCartItemClickListener implements AdapterView.OnItemClickListener {

	private WeShopOrderCartView cartView;

	/**
	 * Index into both groupPromotions and itemStates, so the two lists must line up group by
	 * group.
	 */
	private int groupIndex;

	private Dialog dialog;

	public OrderCartItemClickListener(WeShopOrderCartView cartView,
			int groupIndex, Dialog dialog) {
		super();
		this.cartView = cartView;
		this.groupIndex = groupIndex;
		this.dialog = dialog;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget
	 * .AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {

		// Quantity decides only the state entry; the price and checked flags below change either
		// way.
		if (((OrderLineItem) ((ArrayList) cartView.groupPromotions
				.get(groupIndex)).get(position)).quantity != 0) {
			((OrderCartItemState) cartView.itemStates.get(groupIndex)).selectedId = ((OrderLineItem) ((ArrayList) cartView.groupPromotions
					.get(groupIndex)).get(position)).id;
			((OrderCartItemState) cartView.itemStates.get(groupIndex)).selected = true;
		} else {
			((OrderCartItemState) cartView.itemStates.get(groupIndex)).selectedId = -1;
			((OrderCartItemState) cartView.itemStates.get(groupIndex)).selected = false;
		}

		for (int i = 0; i < ((ArrayList) cartView.groupPromotions.get(groupIndex))
				.size(); i++) {
			if (((OrderLineItem) ((ArrayList) cartView.groupPromotions
					.get(groupIndex)).get(i)).checked) {
				// amount.value is a decimal string such as "12.50"; a non-numeric value throws
				// NumberFormatException and leaves the group partly updated.
				WeShopOrderCartView.subtractSelectedPrice(cartView,
						Double.parseDouble(((OrderLineItem) ((ArrayList) cartView.groupPromotions
								.get(groupIndex)).get(i)).amount.value));
			}
			((OrderLineItem) ((ArrayList) cartView.groupPromotions.get(groupIndex))
					.get(i)).checked = false;
		}
		// Re-picking the same promotion subtracts and then adds its amount, leaving the selected
		// price unchanged.
		WeShopOrderCartView.addSelectedPrice(
				cartView,
				Double.parseDouble(((OrderLineItem) ((ArrayList) cartView.groupPromotions
						.get(groupIndex)).get(position)).amount.value));
		((OrderLineItem) ((ArrayList) cartView.groupPromotions.get(groupIndex))
				.get(position)).checked = true;

		WeShopOrderCartView.getListAdapter(cartView).notifyDataSetChanged();
		dialog.dismiss();

		// Goods 100, discount 20 and shipping 10 show 90.00 after the currency symbol. Goods 100,
		// discount 120 and shipping 10 give -10, shown as 0.00.
		if (((WeShopOrderCartView.getGoodsTotal(cartView) - WeShopOrderCartView.getDiscount(cartView)) + WeShopOrderCartView
				.getShippingFee(cartView)) > 0) {
			WeShopOrderCartView.getTotalText(cartView).setText(
					WeShopOrderCartView.getCurrencySymbol(cartView)
							+ String.format("%.2f",
									((WeShopOrderCartView.getGoodsTotal(cartView) - WeShopOrderCartView
											.getDiscount(cartView)) + WeShopOrderCartView
											.getShippingFee(cartView))));
		}
		else
		{
			WeShopOrderCartView.getTotalText(cartView).setText(
					WeShopOrderCartView.getCurrencySymbol(cartView)
							+ String.format("%.2f",
									0.00));
		}
	}
}
