/*
 * Row view that inflates action_text into itself and exposes its icon, button, text input and
 * counter label as public fields; CharCountWatcher reads the input and writes the counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ActionView;

public final class ActionTextLayout extends LinearLayout {
	public ImageView icon;
	public Button button;
	public EditText input;
	public TextView counter;
	
	public ActionTextLayout (ActionView view, Context context)
	{
		super(context);
		// The lookups below find their views only because this call has attached the layout's
		// children to this view.
		inflate(context, R.layout.action_text, this);
		icon = ((ImageView)findViewById(R.id.item1_icon));
		button = ((Button)findViewById(R.id.item1_button));
		input = ((EditText)findViewById(R.id.item1_input));
		counter = ((TextView)findViewById(R.id.item1_counter));
	}
}
