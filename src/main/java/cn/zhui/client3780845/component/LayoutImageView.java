package cn.zhui.client3780845.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.List;
import cn.zhui.client3780845.BaseActivity;

/**
 * Shows a list of pictures (a comment's or a post's, or a banner): one picture across the
 * width, several as rows of three square thumbnails; gone when the list is empty.
 */
public class LayoutImageView extends LinearLayout {
	private static final int PER_ROW = 3;

	public LayoutImageView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows pictures (their addresses), loaded through the activity's image loader. */
	public void setImageResource(BaseActivity activity, List pictures) {
		removeAllViews();
		setVisibility(pictures == null || pictures.isEmpty() ? GONE : VISIBLE);
		if (pictures == null)
			return;
		int size = pictures.size() == 1 ? activity.screenWidth : activity.screenWidth / (PER_ROW + 1);
		LinearLayout row = null;
		for (int i = 0; i < pictures.size(); i++) {
			if (i % PER_ROW == 0) {
				row = new LinearLayout(getContext());
				addView(row);
			}
			ImageView picture = new ImageView(getContext());
			picture.setAdjustViewBounds(pictures.size() == 1);
			picture.setScaleType(pictures.size() == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
			picture.setPadding(2, 2, 2, 2);
			row.addView(picture, pictures.size() == 1 ? new LayoutParams(-1, -2) : new LayoutParams(size, size));
			activity.imageLoader.loadImage(activity, String.valueOf(pictures.get(i)), picture, activity.loadingImage, size, pictures.size() == 1 ? 0 : size, null, 0);
		}
	}
}
