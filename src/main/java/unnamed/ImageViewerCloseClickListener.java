package unnamed;

import android.view.View;

import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Click listener that finishes ImageViewerActivity, closing the viewer and returning to the
 * previous screen on the back stack.
 */
public final class ImageViewerCloseClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerCloseClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
