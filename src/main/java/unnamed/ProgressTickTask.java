package unnamed;

import cn.zhui.client3780845.MediaPlayerActivity;

/**
 * Runnable that the timer fires each second; it only posts a ProgressUpdateTask to the activity's
 * handler, moving the view update onto that handler's thread.
 */
final class ProgressTickTask implements Runnable {
    final MediaPlayerPreparedListener listener;

    ProgressTickTask(MediaPlayerPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(this.listener.activity).post(new ProgressUpdateTask(this));
    }
}
