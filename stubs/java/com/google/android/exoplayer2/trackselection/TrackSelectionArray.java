// Stand-in for the unserved ExoPlayer r2 TrackSelectionArray (a listener argument type only).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
    private TrackSelectionArray() {
    }
}
