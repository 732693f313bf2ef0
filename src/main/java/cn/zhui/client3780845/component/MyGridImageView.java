package cn.zhui.client3780845.component;

import android.content.Context;
import android.widget.ImageView;

/**
 * A grid cell picture; a square one is as tall as it is wide.
 */
public class MyGridImageView extends ImageView {

	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		super.onMeasure(widthSpec, square ? widthSpec : heightSpec);
	}
}
