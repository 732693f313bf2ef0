/*
 * Rotates the history view's arrow to 180 degrees when the preview slide-in starts and to 360 when
 * it ends. setRotation needs API 11 (Honeycomb), so older devices skip both. It reaches the view
 * through the click listener that created it.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

final class PreviewAnimationListener implements Animation.AnimationListener {
	private AttachmentPreviewClickListener clickListener;

	PreviewAnimationListener(AttachmentPreviewClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getArrowView(clickListener.adapter.historyView).setRotation(360);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getArrowView(clickListener.adapter.historyView).setRotation(180);
		}
	}
}
