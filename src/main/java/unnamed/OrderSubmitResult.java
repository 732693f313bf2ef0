package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A buy-now order: the confirmation (WsOrderConfirm: the goods, the receiver, coupons, discount and
 * freight) and, after WsOrderSubmit, the new order's TID and whether it must be paid.
 */
public class OrderSubmitResult implements Serializable {

	public ActionResult status;
	public OrderBuyItem item;
	/** The receiver the order goes to, null until there is one. */
	public ReceiverInfo receiver;
	public boolean hasReceiver;
	public String orderIdentity;
	public ArrayList<OrderLineItem> coupons = new ArrayList<OrderLineItem>();
	public ArrayList<ShopInfo> shops = new ArrayList<ShopInfo>();
	public double discount;
	public double freight;
	public int deliveryTime;
	public int maxDeliveryTime;
	public ActionItem actionItem;
	public boolean needPay;
	public long tid;
	public String payTypes;

	public OrderSubmitResult(JsonNode root) {
		status = new ActionResult(root.getObject("StatusInfo"));
		item = new OrderBuyItem(root.getObject("Item"));
		hasReceiver = root.optBoolean("HasReceiver");
		// The receiver is built only when it carries an ID, so it can be null whatever the
		// HasReceiver flag says.
		if (root.getObject("Receiver").has("ID"))
			receiver = new ReceiverInfo(root.getObject("Receiver"));
		orderIdentity = root.optString("OrderIdentity");
		for (JsonNode coupon : root.getList("Coupons"))
			coupons.add(new OrderLineItem(coupon));
		for (JsonNode shop : root.getList("Shops"))
			shops.add(new ShopInfo(shop));
		// Discount and freight read as 0 when the keys are absent.
		discount = root.optDouble("Discount", 0);
		freight = root.optDouble("Freight", 0);
		deliveryTime = root.optInt("DeliveryTime");
		// A missing MaxDeliveryTime gives 7, while a missing DeliveryTime gives no such fallback.
		maxDeliveryTime = root.optInt("MaxDeliveryTime", 7);
		actionItem = new ActionItem(root.getObject("ItemAction"));
		needPay = root.optBoolean("NeedPay");
		tid = root.optLong("TID");
		payTypes = root.optString("PayTypes");
	}
}
