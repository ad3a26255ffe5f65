// Stand-in for the unserved ExoPlayer r2 MergingMediaSource: only the first source (the media) is played.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public final class MergingMediaSource implements MediaSource {
    private final MediaSource[] sources;

    public MergingMediaSource(MediaSource... mediaSources) {
        sources = mediaSources;
    }

    @Override
    public Uri getUri() {
        return sources[0].getUri();
    }
}
