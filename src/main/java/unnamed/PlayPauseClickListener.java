package unnamed;

import android.view.View;

import cn.zhui.client3780845.MediaPlayerActivity;

/**
 * Toggles playback: a playing player is paused and the button shows the play icon; otherwise
 * playback starts and the button shows the pause icon, so the icon always shows what the next tap
 * will do.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (MediaPlayerActivity.getMediaPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getMediaPlayer(this.activity).pause();
            // Returning here keeps the start branch from running straight after a pause.
            return;
        }
        MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause);
        MediaPlayerActivity.getMediaPlayer(this.activity).start();
    }
}
