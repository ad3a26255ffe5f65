// Stand-in for the unserved ExoPlayer r2 TrackGroupArray (a listener argument type only).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    private TrackGroupArray() {
    }
}
