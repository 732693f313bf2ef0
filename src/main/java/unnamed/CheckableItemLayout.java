/*
 * Row view that inflates action_string_checkbox into itself and exposes its checkbox as a public
 * field.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ActionView;

public final class CheckableItemLayout extends LinearLayout {
	public CheckBox checkBox;
	
	public CheckableItemLayout (ActionView view, Context context)
	{
		super(context);
		inflate(context, R.layout.action_string_checkbox, this);
		checkBox = ((CheckBox)findViewById(R.id.checkBox_1));
	}
}
