/*
 * Seeks the media player when the user drags the seek bar; progress changes made by code are
 * ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3780845.MediaPlayerActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    
    private MediaPlayerActivity activity;
    
    public SeekBarListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}
    
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}
    
    @Override
    public final void onProgressChanged(SeekBar seekBar,
            int progress, boolean fromUser) {
        if (fromUser) {
            // Maps the bar position to a position in the track: 50 of max 100 on a 200000 ms track
            // seeks to 100000 ms.
            MediaPlayerActivity.getMediaPlayer(activity).seekTo(
                (int) (
                    ((1.0 * progress)
                        / (seekBar.getMax()))
                            * MediaPlayerActivity.getMediaPlayer(activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }
}
