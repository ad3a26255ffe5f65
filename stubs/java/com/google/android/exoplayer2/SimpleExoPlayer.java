// Stand-in for the unserved ExoPlayer r2 SimpleExoPlayer: playback handed to android.media.MediaPlayer, states posted to the main thread.
package com.google.android.exoplayer2;

import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.TextureView;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements ExoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long position;
    private int videoWidth;
    private int videoHeight;
    private TextureView textureView;
    private Surface surface;

    private final TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
            setSurface(new Surface(texture));
            fitVideo();
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            fitVideo();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
            setSurface(null);
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        }
    };

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        MediaPlayer mp = new MediaPlayer();
        mediaPlayer = mp;
        mp.setOnPreparedListener(m -> {
            prepared = true;
            if (position > 0) m.seekTo((int) position);
            if (playWhenReady) m.start();
            setState(STATE_READY);
        });
        mp.setOnCompletionListener(m -> setState(STATE_ENDED));
        mp.setOnInfoListener((m, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) setState(STATE_BUFFERING);
            else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) setState(STATE_READY);
            return false;
        });
        mp.setOnErrorListener((m, what, extra) -> {
            fail(new IOException("MediaPlayer error " + what + "/" + extra));
            return true;
        });
        mp.setOnVideoSizeChangedListener((m, width, height) -> {
            videoWidth = width;
            videoHeight = height;
            fitVideo();
        });
        if (surface != null) mp.setSurface(surface);
        try {
            // Only this one URI is played; a MergingMediaSource gives its first source, so
            // side-loaded subtitles are never shown, unlike in ExoPlayer.
            mp.setDataSource(mediaSource.getUri().toString());
            mp.prepareAsync();
            setState(STATE_BUFFERING);
        } catch (IOException | RuntimeException e) {
            fail(e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) return;
        this.playWhenReady = playWhenReady;
        if (prepared && state != STATE_ENDED) {
            if (playWhenReady) mediaPlayer.start();
            else if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        }
        notifyState();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    /** {@link C#TIME_UNSET} seeks to the start. Before preparation the position is kept for later. */
    public void seekTo(long positionMs) {
        position = positionMs == C.TIME_UNSET ? 0 : positionMs;
        if (!prepared) return;
        // MediaPlayer.seekTo(int) lands on the previous sync frame, so a seek can fall short of
        // the asked position, where ExoPlayer seeks exactly.
        mediaPlayer.seekTo((int) position);
        if (state == STATE_ENDED) {
            if (playWhenReady) mediaPlayer.start();
            setState(STATE_READY);
        }
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : position;
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : C.TIME_UNSET;
    }

    /**
     * True whenever prepared here; ExoPlayer asks the current timeline window whether it is
     * seekable.
     */
    public boolean isCurrentWindowSeekable() {
        return prepared;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        position = getCurrentPosition();
        releaseMediaPlayer();
        state = STATE_IDLE;
        clearVideoTextureView(textureView);
    }

    /** Renders video into the view, following its surface as it comes and goes. */
    public void setVideoTextureView(TextureView view) {
        clearVideoTextureView(textureView);
        textureView = view;
        view.setSurfaceTextureListener(surfaceListener);
        if (view.isAvailable()) surfaceListener.onSurfaceTextureAvailable(view.getSurfaceTexture(), 0, 0);
    }

    /** Detaches the view only if it is the one video is rendered to. */
    public void clearVideoTextureView(TextureView view) {
        if (view == null || view != textureView) return;
        view.setSurfaceTextureListener(null);
        setSurface(null);
        textureView = null;
    }

    private void setSurface(Surface newSurface) {
        Surface old = surface;
        surface = newSurface;
        if (mediaPlayer != null) mediaPlayer.setSurface(newSurface);
        if (old != null) old.release();
    }

    /** Scales the picture inside the view to keep the video's aspect ratio. */
    private void fitVideo() {
        TextureView view = textureView;
        if (view == null || videoWidth == 0 || videoHeight == 0 || view.getWidth() == 0) return;
        float w = view.getWidth(), h = view.getHeight();
        float scale = Math.min(w / videoWidth, h / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / w, videoHeight * scale / h, w / 2, h / 2);
        view.setTransform(matrix);
    }

    private void fail(Exception e) {
        releaseMediaPlayer();
        ExoPlaybackException error = new ExoPlaybackException(e);
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onPlayerError(error);
        });
        setState(STATE_IDLE);
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) mediaPlayer.release();
        mediaPlayer = null;
        prepared = false;
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        notifyState();
    }

    /** Posted, so listeners may call back into the player; each call sees the values of its own change. */
    private void notifyState() {
        boolean playWhenReady = this.playWhenReady;
        int state = this.state;
        handler.post(() -> {
            for (EventListener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
        });
    }
}
