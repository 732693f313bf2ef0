package cn.zhui.client3780845.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3780845.R;
import unnamed.SendMessageClickListener;

/**
 * The chat's input bar: a text box and a send button that hands the text to its OnSendListener.
 */
public class MySendMessage extends LinearLayout {

	/** Told when the send button is pressed. */
	public interface OnSendListener {
		void onSend();
	}

	private final EditText input;
	private final InputMethodManager inputMethodManager;
	private OnSendListener onSendListener;

	public MySendMessage(Context context) {
		this(context, null);
	}

	public MySendMessage(Context context, AttributeSet attrs) {
		super(context, attrs);
		input = new EditText(context);
		input.setId(R.id.message_send_input);
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setId(R.id.message_send_button);
		send.setText(R.string.message_send);
		send.setOnClickListener(new SendMessageClickListener(this));
		addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static OnSendListener getOnSendListener(MySendMessage m) {
		return m.onSendListener;
	}

	public static InputMethodManager getInputMethodManager(MySendMessage m) {
		return m.inputMethodManager;
	}

	public static EditText getInputView(MySendMessage m) {
		return m.input;
	}

	public String getText() {
		return input.getText().toString();
	}

	public void setMessage(String text) {
		input.setText(text);
	}

	public void setOnSendListener(OnSendListener listener) {
		onSendListener = listener;
	}
}
