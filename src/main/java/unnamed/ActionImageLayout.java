/*
 * Row view that inflates the action_image layout into itself and exposes its left and right
 * panels, thumbnail and button as public fields for callers to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3780845.R;
import cn.zhui.client3780845.view.ActionView;

public final class ActionImageLayout extends LinearLayout {
	public RelativeLayout leftPanel;
	public RelativeLayout rightPanel;
	public ImageView thumbnail;
	public Button actionButton;
	
	public ActionImageLayout (ActionView view, Context context)
	{
		super(context);
		// Passing this as the root attaches the layout's children here, so the findViewById calls
		// below only work after this call.
		inflate(context, R.layout.action_image, this);
		leftPanel = ((RelativeLayout)findViewById(R.id.item2_leftPanel));
		rightPanel = ((RelativeLayout)findViewById(R.id.item2_rightPanel));
		thumbnail = ((ImageView)findViewById(R.id.item2_thumbnail));
		actionButton = ((Button)findViewById(R.id.item2_button));
	}
}
