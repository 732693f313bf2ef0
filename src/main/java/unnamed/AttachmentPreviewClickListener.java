/*
 * Opens the attachment preview for a tapped history message. It looks in the history view's
 * picture list for the attachment whose id equals the message's attachment id, loads that image
 * into the shared preview view and fills in its name and time. It then slides the preview
 * container down from above the screen. The animation and close listeners it installs hold this
 * listener and reach the same history view through its adapter field.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client3780845.view.WeShopMessageHistroyListView;

final class AttachmentPreviewClickListener implements View.OnClickListener {
	private HistoryMessage message;

	AttachmentPreviewClickListener(HistoryMessageAdapter adapter,
			HistoryMessage message) {
		super();
		this.adapter = adapter;
		this.message = message;
	}

	/**
	 * Package-visible so PreviewAnimationListener and PreviewCloseClickListener can reach the
	 * history view and activity through it.
	 */
	final HistoryMessageAdapter adapter;

	@Override
	public final void onClick(View v) {
		// With no picture list loaded, a tap does nothing.
		if (WeShopMessageHistroyListView.getPictureList(adapter.historyView)==null) {
			return;
		}
		for (Object item : WeShopMessageHistroyListView.getPictureList(adapter.historyView)) {
			HistoryAttachment attachment = (HistoryAttachment) item;
			if (attachment.id != message.attachmentId) {
				continue;
			}

			// The preview is a square three fifths of the screen width: a 1080 px screen gives 648
			// x 648. The same size is passed to the URL builder and to the loader.
			int imageSize = (adapter.activity.screenWidth * 3) / 5;

			WeShopMessageHistroyListView.getPictureView(adapter.historyView).getLayoutParams().width = imageSize;
			WeShopMessageHistroyListView.getPictureView(adapter.historyView).getLayoutParams().height = imageSize;
			WeShopMessageHistroyListView.getPictureView(adapter.historyView).setScaleType(
					ImageView.ScaleType.FIT_XY);
			adapter.activity.imageLoader.loadImage(
					adapter.activity, ApiClient.getImageUrl(adapter.activity,
							attachment.url, imageSize, imageSize),
							WeShopMessageHistroyListView.getPictureView(adapter.historyView), adapter.activity.loadingImage,
					imageSize, imageSize, null, 0);

			WeShopMessageHistroyListView.getPictureName(adapter.historyView).setText(attachment.name);
			WeShopMessageHistroyListView.getPictureTime(adapter.historyView).setText( attachment.time);
			WeShopMessageHistroyListView.getPictureContainer(adapter.historyView).setVisibility(View.VISIBLE);

			// Starts one full screen height above its resting place and slides down to it over 500
			// ms.
			TranslateAnimation animation = new TranslateAnimation(0, 0,
					0 - adapter.activity.screenHeight, 0);
			animation.setAnimationListener(new PreviewAnimationListener(this));
			animation.setDuration(500);
			WeShopMessageHistroyListView.getPictureContainer(adapter.historyView).startAnimation(animation);

			// 按钮操作
			WeShopMessageHistroyListView.getCloseButton(adapter.historyView).setOnClickListener(
					new PreviewCloseClickListener(this));

			// Only the first matching attachment is shown; if none matches, nothing on screen
			// changes.
			return;
		}
	}
}
