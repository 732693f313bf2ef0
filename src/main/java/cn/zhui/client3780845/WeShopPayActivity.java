package cn.zhui.client3780845;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;

/**
 * Pays new or existing orders (TID, or TIDs comma-separated) with the pay types they allow:
 * "Pay now" opens the payment list; once paid it returns ResultCode and shows the finished page.
 */
public class WeShopPayActivity extends Activity {

	private String tids;
	private long toUid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		tids = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : String.valueOf(intent.getLongExtra("TID", 0));
		toUid = intent.getLongExtra("toUID", 0);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView orders = new TextView(this);
		orders.setText(getString(R.string.PayOrders, tids));
		layout.addView(orders);
		Button pay = new Button(this);
		pay.setText(R.string.PayNow);
		pay.setId(R.id.pay_now);
		pay.setOnClickListener(v -> {
			ActionItem item = new ActionItem();
			item.actionType = 15;
			item.actionParam = "&TIDs=" + tids;
			String types = intent.getStringExtra("PayTypeList");
			item.payTypes = types == null ? "" : types;
			Bundle bundle = new Bundle();
			bundle.putSerializable("ActionItem", item);
			startActivityForResult(new Intent(this, PaylistActivity.class).putExtras(bundle), 1);
		});
		layout.addView(pay);
		Button later = new Button(this);
		later.setText(R.string.PayLater);
		later.setOnClickListener(v -> finish());
		layout.addView(later);
		setContentView(layout);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || resultCode != RESULT_OK)
			return;
		setResult(getIntent().getIntExtra("ResultCode", RESULT_OK));
		ActionItem finished = new ActionItem();
		finished.actionType = 200003;
		startActivity(new Intent(this, BaseActivity.class).putExtra("ActionItem", finished).putExtra("buyok", true).putExtra("toUID", toUid));
		finish();
	}
}
