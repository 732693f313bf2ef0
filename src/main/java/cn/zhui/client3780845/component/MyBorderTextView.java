package cn.zhui.client3780845.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.TextView;

/**
 * An option button (one SKU value): a text in a border whose colour tells checked, free and
 * disabled apart.
 */
public class MyBorderTextView extends TextView {

	private final Paint paint = new Paint();
	private boolean checked;

	public MyBorderTextView(Context context) {
		super(context);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		setGravity(Gravity.CENTER);
		setPadding(20, 10, 20, 10);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		invalidate();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setTextColor(enabled ? 0xff333333 : 0xffbbbbbb);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(checked ? 0xffe4393c : isEnabled() ? 0xff999999 : 0xffdddddd);
		canvas.drawRect(1, 1, getWidth() - 2, getHeight() - 2, paint);
	}
}
