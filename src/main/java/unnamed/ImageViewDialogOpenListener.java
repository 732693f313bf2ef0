package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3780845.ImageViewDialogActivity;
import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Click listener that opens ImageViewerActivity, passing the dialog activity's source id as the
 * "SourceID" extra, then finishes the dialog activity so it is no longer on the back stack.
 */
public final class ImageViewDialogOpenListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public ImageViewDialogOpenListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
