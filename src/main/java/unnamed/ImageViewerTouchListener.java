package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Touch listener that shows the viewer's controls on any touch and returns false so the view still
 * handles the event; unlike the focus variant, it leaves focus alone.
 */
public final class ImageViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.controller.showControls();
        return false;
    }
}
