/*
 * Closes the attachment preview. It slides the picture container up by one screen height over 500
 * ms, the reverse of the opening slide, and sets the container GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

final class PreviewCloseClickListener implements View.OnClickListener {

	private AttachmentPreviewClickListener clickListener;

	PreviewCloseClickListener(AttachmentPreviewClickListener clickListener) {
		super();
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(View v) {
		TranslateAnimation outAnimation = new TranslateAnimation(0, 0, 0,
				0 - clickListener.adapter.activity.screenHeight);
		outAnimation.setDuration(500);
		WeShopMessageHistroyListView.getPictureContainer(clickListener.adapter.historyView).startAnimation(
				outAnimation);

		WeShopMessageHistroyListView.getPictureContainer(clickListener.adapter.historyView).setVisibility(
				View.GONE);
	}
}
