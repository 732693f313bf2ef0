/*
 * Watches an ActionTextLayout's input: on each change it shows the current length followed by the
 * text_wordcount label and cuts the text back to 140 characters, coloring the counter red when
 * that cap was passed.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
	private ActionView actionView;
	private ActionTextLayout inputHolder;
	
	public CharCountWatcher (ActionView paramActionView, ActionTextLayout paramActionTextLayout)
	{
		actionView = paramActionView;
		inputHolder = paramActionTextLayout;
	}

	@Override
	public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
		// The label is the raw character count concatenated with the resource string, for example
		// 12 followed by the label text.
		inputHolder.counter.setText(inputHolder.input.getText().length() + actionView.getResources().getString(R.string.text_wordcount));
		// Text longer than 140 characters is cut back to 140 and the counter turns red.
		if (inputHolder.input.getText().length() > 140)
		{
			inputHolder.input.setText(inputHolder.input.getText().subSequence(0, 140));
			inputHolder.counter.setTextColor(Color.RED);
			return;
		}
		// Within the limit, the counter goes back to the normal text_handle color, undoing an
		// earlier red.
		inputHolder.counter.setTextColor(actionView.getResources().getColor(R.color.text_handle));
	}

	@Override
	public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) { 
		
	}

	@Override
	public final void afterTextChanged(Editable paramEditable) {
		if (inputHolder.input.getText().length() > 140)
			inputHolder.input.getText().subSequence(0, 140);
	}
}
