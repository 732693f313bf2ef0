package unnamed;

import android.view.View;

import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Closes the image viewer activity.
 */
public final class CloseClickListener2 implements View.OnClickListener {
    private ImageViewerActivity activity;

    public CloseClickListener2(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
