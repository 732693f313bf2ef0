package unnamed;

import android.view.View;

import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Click listener that calls close() on the viewer activity's controller; it does nothing else.
 */
public final class ImageViewerHideClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public ImageViewerHideClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.controller.close();
    }
}
