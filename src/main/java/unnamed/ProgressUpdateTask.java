package unnamed;

import cn.zhui.client3780845.MediaPlayerActivity;

/**
 * Refreshes the time text and progress bar from the player's position while it plays; when it is
 * paused or stopped, both are left as they were.
 */
final class ProgressUpdateTask implements Runnable {
    private ProgressTickTask tickTask;

    ProgressUpdateTask(ProgressTickTask tickTask) {
        this.tickTask = tickTask;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getMediaPlayer(this.tickTask.listener.activity).isPlaying()) {
            // Keeping position as a float makes position / duration a floating-point division,
            // where int division would give 0. Example: 30000 ms of 120000 ms with a bar max of
            // 100 gives 0.25 × 100 = 25.
            float position = MediaPlayerActivity.getMediaPlayer(this.tickTask.listener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getMediaPlayer(this.tickTask.listener.activity).getDuration();
            // The text reads "position / duration", each value passed through formatTime.
            MediaPlayerActivity.getTimeText(this.tickTask.listener.activity).setText(MediaPlayerActivity.formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
            MediaPlayerActivity.getProgressBar(this.tickTask.listener.activity).setProgress((int) (position / duration * MediaPlayerActivity.getProgressBar(this.tickTask.listener.activity).getMax()));
        }
    }
}
