package cn.zhui.client3780845.component;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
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
}
