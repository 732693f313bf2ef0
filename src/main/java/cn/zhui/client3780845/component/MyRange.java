package cn.zhui.client3780845.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.IntValueListener;
import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity input: a minus button, the number and a plus button; the value stays between 1 and
 * the maximum (at most 99999) and each new value goes to the value listener.
 */
public class MyRange extends LinearLayout {

	private EditText input;
	private int max = 99999;
	private IntValueListener listener;

	public MyRange(Context context) {
		super(context);
		init(context);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		Button minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(new RangeDecrementListener(this));
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setGravity(Gravity.CENTER);
		input.setText("1");
		input.addTextChangedListener(new RangeTextWatcher(this));
		Button plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(new RangeIncrementListener(this));
		addView(minus);
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(plus);
	}

	public void setCount(int count) {
		input.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public void setOnChange(IntValueListener listener) {
		this.listener = listener;
	}

	/** The value shown, or 1 when the text is not a number. */
	public int getValue() {
		try {
			return Integer.parseInt(input.getText().toString());
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	public static EditText getInput(MyRange range) {
		return range.input;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static IntValueListener getOnValueChangeListener(MyRange range) {
		return range.listener;
	}

	public static IntValueListener getOnIncrementListener(MyRange range) {
		return range.listener;
	}

	public static IntValueListener getOnDecrementListener(MyRange range) {
		return range.listener;
	}
}
