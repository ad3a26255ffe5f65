// Stand-in for the unserved ExoPlayer r2 ExoPlaybackException: wraps the MediaPlayer failure.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
