package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Touch listener that shows the viewer's controls on every touch and makes the touched view
 * request focus on press and release when it lacks it. Returning false lets the view handle the
 * same touch, so scrolling and taps still reach it.
 */
public final class ImageViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ImageViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.controller.showControls();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        return false;
    }
}
