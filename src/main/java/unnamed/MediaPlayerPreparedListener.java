package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3780845.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * Runs once the MediaPlayer is prepared: it shows the time text in place of the loading view, sets
 * the title, starts playback and schedules a progress tick every second on the activity's timer.
 */
public final class MediaPlayerPreparedListener implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPlayerPreparedListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPrepared(MediaPlayer player)
  {
    // The loading view gives way to the time text.
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getTitleText(this.activity).setText(this.activity.getMediaTitle());
    player.start();
    // The first tick comes after 1 s and then every 1 s; each ProgressTickTask only posts the view
    // update to the activity's handler, because the timer's thread must not touch views.
    MediaPlayerActivity.getTimer(this.activity).scheduleAtFixedRate(new ProgressTickTask(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
