package cn.zhui.client3780845.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.IntValueListener;

/**
 * A quantity input: minus, the count, plus; the count stays between 1 and the maximum and each
 * change is told to the value listener.
 */
public class MyRange extends LinearLayout {

	private final EditText input;
	private int max = 99999;
	private int value = 1;
	private IntValueListener onChange;

	public MyRange(Context context) {
		super(context);
		Button minus = new Button(context);
		minus.setText("-");
		input = new EditText(context);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		input.setText("1");
		Button plus = new Button(context);
		plus.setText("+");
		addView(minus);
		addView(input);
		addView(plus);
		minus.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setCount(value - 1);
			}
		});
		plus.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setCount(value + 1);
			}
		});
		input.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			public void afterTextChanged(Editable s) {
				try {
					int typed = Integer.parseInt(s.toString());
					if (typed != value)
						setCount(typed);
				} catch (NumberFormatException e) {
					// an empty box keeps the last count
				}
			}
		});
	}

	/** Sets the count, kept between 1 and the maximum. */
	public void setCount(int count) {
		value = Math.max(1, Math.min(count, max));
		if (!input.getText().toString().equals(String.valueOf(value)))
			input.setText(String.valueOf(value));
		if (onChange != null)
			onChange.onValueChanged(value);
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
		if (value > max)
			setCount(max);
	}

	public int getValue() {
		return value;
	}

	public void setOnChange(IntValueListener listener) {
		onChange = listener;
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
