package cn.zhui.client3780845.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.List;

import cn.zhui.client3780845.BaseActivity;

/**
 * An ImageView that keeps its picture's aspect across the layout's width (banners, and the first
 * of a comment's pictures).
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

	/** Shows the first of pictures (their addresses), loading it through activity's image loader. */
	public void setImageResource(BaseActivity activity, List pictures) {
		activity.imageLoader.loadImage(activity, (String) pictures.get(0), this, activity.loadingImage, 0, 0, null, 0);
	}
}
