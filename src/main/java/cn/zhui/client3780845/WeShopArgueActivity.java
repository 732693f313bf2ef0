package cn.zhui.client3780845;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.AppConfig;
import unnamed.HttpClient;

/**
 * The dispute of an order (order buttons of types 244/245): the buyer says what went wrong and
 * the dispute goes to /weshop/order/WsOrderArgue with the order's parameters; on success the
 * screen closes with result 60235, which makes the order screens reload.
 */
public class WeShopArgueActivity extends Activity {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private ActionItem actionItem;
	private EditText reason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setId(R.id.argue_title);
		title.setText(actionItem.title.length() > 0 ? actionItem.title : getString(R.string.argue_title));
		root.addView(title);
		reason = new EditText(this);
		reason.setId(R.id.argue_reason);
		reason.setHint(R.string.argue_reason_hint);
		root.addView(reason);
		Button submit = new Button(this);
		submit.setId(R.id.argue_submit);
		submit.setText(R.string.argue_submit);
		submit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				submit(reason.getText().toString());
			}
		});
		root.addView(submit);
		setContentView(root);
	}

	private void submit(final String text) {
		final String url = AppConfig.getServerUrl(this, actionItem.hostType) + "/weshop/order/WsOrderArgue." + AppConfig.pageExtension + "?Type=" + actionItem.actionType + actionItem.actionParam + "&Reason=" + URLEncoder.encode(text) + AppConfig.getCommonParams(this);
		new Thread() {
			public void run() {
				ActionResult result;
				try {
					result = new ActionResult(HttpClient.request(WeShopArgueActivity.this, url, 0, false, false).getObject("StatusInfo"));
				} catch (Exception e) {
					result = new ActionResult();
					result.message = getString(R.string.load_failed);
				}
				final ActionResult status = result;
				handler.post(new Runnable() {
					public void run() {
						if (status.success) {
							Toast.makeText(WeShopArgueActivity.this, R.string.argue_sent, Toast.LENGTH_SHORT).show();
							setResult(60235);
							finish();
						} else {
							new AlertDialog.Builder(WeShopArgueActivity.this).setMessage(status.message).setPositiveButton(R.string.Ok, null).show();
						}
					}
				});
			}
		}.start();
	}
}
