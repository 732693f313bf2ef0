/*
 * Builds a vertical screen with a title, a spinner, time text that starts hidden, a 0–100 seek
 * bar, and a row holding play/pause and close. It then starts preparing the URL asynchronously.
 * The prepared listener, seek listener and buttons receive this activity, and the static getters
 * expose the player, views, single-thread timer and main-looper handler, so scheduled work can
 * post view updates to the main thread. onDestroy stops the timer before releasing the player.
 */
package cn.zhui.client3780845;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.ApiClient;
import unnamed.CloseClickListener;
import unnamed.MediaPlayerPreparedListener;
import unnamed.PlayPauseClickListener;
import unnamed.SeekBarListener;

/**
 * Plays a media address ("Url" extra, titled by the "Title" extra): loading until prepared, then
 * play/pause, the time "mm:ss / mm:ss" and a seek bar kept in step every second, and close.
 */
public class MediaPlayerActivity extends Activity {

	private MediaPlayer mediaPlayer;
	private View loadingView;
	private TextView timeText;
	private TextView titleText;
	private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ImageView playButton;
	private SeekBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleText = new TextView(this);
		root.addView(titleText);
		loadingView = new ProgressBar(this);
		root.addView(loadingView);
		timeText = new TextView(this);
		timeText.setVisibility(View.GONE);
		root.addView(timeText);
		progressBar = new SeekBar(this);
		// Progress runs on a fixed 0–100 scale, independent of the media's length in milliseconds.
		progressBar.setMax(100);
		progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
		root.addView(progressBar);
		LinearLayout buttons = new LinearLayout(this);
		playButton = new ImageView(this);
		playButton.setImageResource(R.drawable.media_pause);
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		buttons.addView(playButton);
		Button close = new Button(this);
		close.setText(R.string.Close);
		close.setOnClickListener(new CloseClickListener(this));
		buttons.addView(close);
		root.addView(buttons);
		setContentView(root);
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPlayerPreparedListener(this));
		try {
			// If setDataSource or prepareAsync throws, the catch hides the spinner and puts the
			// error message into the title, and the player is never prepared.
			mediaPlayer.setDataSource(getIntent().getStringExtra("Url"));
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			ApiClient.logDebug("ZhuiDebug", "media: " + e);
			loadingView.setVisibility(View.GONE);
			titleText.setText(getString(R.string.LoadError) + ": " + e.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		// Shutting the timer down first stops pending ticks before the player they might use is
		// released.
		timer.shutdownNow();
		mediaPlayer.release();
		super.onDestroy();
	}

	/** ms as "mm:ss". */
	public static String formatTime(int ms) {
		// Integer division drops the leftover milliseconds: 125,999 ms gives 125 s, shown as
		// 02:05. Minutes have no cap, so one hour shows 60:00.
		int seconds = ms / 1000;
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/** The title to show once the media is ready. */
	public String getMediaTitle() {
		// A missing Title extra gives an empty string instead of null.
		String title = getIntent().getStringExtra("Title");
		return title == null ? "" : title;
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity a) {
		return a.mediaPlayer;
	}

	public static View getLoadingView(MediaPlayerActivity a) {
		return a.loadingView;
	}

	public static TextView getTimeText(MediaPlayerActivity a) {
		return a.timeText;
	}

	public static TextView getTitleText(MediaPlayerActivity a) {
		return a.titleText;
	}

	public static ScheduledExecutorService getTimer(MediaPlayerActivity a) {
		return a.timer;
	}

	public static Handler getHandler(MediaPlayerActivity a) {
		return a.handler;
	}

	public static ImageView getPlayButton(MediaPlayerActivity a) {
		return a.playButton;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity a) {
		return a.progressBar;
	}
}
