package unnamed;

import android.view.View;

import cn.zhui.client3780845.ImageViewerActivity;

/**
 * Click listener for the reload row: it runs a new ImageViewerLoadTask for the adapter's activity
 * and its current source id, starting a separate task on every click.
 */
final class OpenViewerClickListener implements View.OnClickListener {
    private ImageListAdapter adapter;

    OpenViewerClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        new ImageViewerLoadTask(this.adapter.activity, ImageViewerActivity.getSourceId(this.adapter.activity)).execute();
    }
}
