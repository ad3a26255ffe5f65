// Stand-in for the unserved ExoPlayer r2 DefaultTrackSelector: MediaPlayer picks its own tracks.
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
