// Stand-in for the unserved ExoPlayer r2 SimpleExoPlayerView: a TextureView for video plus an always-shown controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.util.Locale;

/**
 * The controller is made of the children with ids exo_play, exo_pause, exo_position, exo_duration
 * and exo_progress (a SeekBar) that the app's layout puts inside this view. Without an exo_position
 * child a bar with play/pause, position and SeekBar is built instead.
 */
public class SimpleExoPlayerView extends FrameLayout {
    private final TextureView videoView;
    private final Runnable ticker = this::tick;
    private SimpleExoPlayer player;
    private View playButton;
    private View pauseButton;
    private TextView positionView;
    private TextView durationView;
    private SeekBar progressBar;
    private boolean seeking;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Video goes to a TextureView; the library's view uses a SurfaceView by default.
        videoView = new TextureView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        if (attrs == null) bindController();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindController();
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (this.player == player) return;
        if (this.player != null) this.player.clearVideoTextureView(videoView);
        this.player = player;
        removeCallbacks(ticker);
        if (player != null) {
            player.setVideoTextureView(videoView);
            post(ticker);
        }
    }

    /** Moves the player to newView first, then detaches oldView. */
    public static void switchTargetView(SimpleExoPlayer player, SimpleExoPlayerView oldView, SimpleExoPlayerView newView) {
        if (oldView == newView) return;
        if (newView != null) newView.setPlayer(player);
        if (oldView != null) oldView.setPlayer(null);
    }

    private void bindController() {
        positionView = (TextView) find("exo_position");
        if (positionView == null) {
            Context context = getContext();
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            ImageButton play = withId(new ImageButton(context), "exo_play");
            play.setImageResource(android.R.drawable.ic_media_play);
            playButton = play;
            positionView = withId(new TextView(context), "exo_position");
            progressBar = withId(new SeekBar(context), "exo_progress");
            bar.addView(playButton);
            bar.addView(positionView);
            bar.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        } else {
            playButton = find("exo_play");
            pauseButton = find("exo_pause");
            durationView = (TextView) find("exo_duration");
            progressBar = (SeekBar) find("exo_progress");
        }
        if (playButton != null) playButton.setOnClickListener(v -> {
            // Without a separate pause button the play button toggles.
            if (player != null) player.setPlayWhenReady(pauseButton != null || !isPlaying());
            update();
        });
        if (pauseButton != null) pauseButton.setOnClickListener(v -> {
            if (player != null) player.setPlayWhenReady(false);
            update();
        });
        if (progressBar != null) progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Empty here, so the position text does not follow a drag; the library's controller
            // shows the dragged time while seeking.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seeking = false;
                if (player != null) player.seekTo(seekBar.getProgress());
            }
        });
    }

    private void tick() {
        update();
        if (player != null) postDelayed(ticker, 500);
    }

    private void update() {
        if (player == null) return;
        boolean playing = isPlaying();
        if (pauseButton != null) {
            pauseButton.setVisibility(playing ? VISIBLE : GONE);
            if (playButton != null) playButton.setVisibility(playing ? GONE : VISIBLE);
        } else if (playButton instanceof ImageView) {
            ((ImageView) playButton).setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
        long position = player.getCurrentPosition();
        long duration = Math.max(0, player.getDuration());
        setTime(positionView, position);
        setTime(durationView, duration);
        if (progressBar != null && !seeking) {
            progressBar.setMax((int) duration);
            progressBar.setProgress((int) position);
        }
    }

    private boolean isPlaying() {
        return player.getPlayWhenReady() && player.getPlaybackState() != ExoPlayer.STATE_ENDED;
    }

    /** "mm:ss", or "h:mm:ss" from one hour; set only on change. */
    private static void setTime(TextView view, long ms) {
        if (view == null) return;
        long s = Math.max(0, ms) / 1000;
        String text = s >= 3600
                ? String.format(Locale.getDefault(), "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
        if (!text.contentEquals(view.getText())) view.setText(text);
    }

    /** Ids are the app's (R.id.exo_*), looked up by name. */
    private int idOf(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private View find(String name) {
        int id = idOf(name);
        return id == 0 ? null : findViewById(id);
    }

    private <V extends View> V withId(V view, String name) {
        int id = idOf(name);
        if (id != 0) view.setId(id);
        return view;
    }
}
