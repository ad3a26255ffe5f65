// Stand-in for the unserved ExoPlayer r2 PlaybackParameters (a listener argument type only).
package com.google.android.exoplayer2;

public final class PlaybackParameters {
    private PlaybackParameters() {
    }
}
