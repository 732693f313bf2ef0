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

	/** Shows the first of a post's pictures across the width. */
	public void setImageResource(cn.zhui.client3780845.BaseActivity activity, java.util.List<String> urls) {
		activity.imageLoader.loadImage(activity, urls.get(0), this, activity.defaultImage, activity.screenWidth, 0, null, 0);
	}
}
