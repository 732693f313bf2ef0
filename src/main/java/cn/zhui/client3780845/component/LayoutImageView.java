package cn.zhui.client3780845.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that keeps its picture's aspect across the layout's width (banners).
 */
public class LayoutImageView extends ImageView {

	public LayoutImageView(Context context) {
		super(context);
		setAdjustViewBounds(true);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setAdjustViewBounds(true);
	}
}
