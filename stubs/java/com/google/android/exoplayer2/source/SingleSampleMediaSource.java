// Stand-in for the unserved ExoPlayer r2 SingleSampleMediaSource: a side-loaded subtitle file, which MediaPlayer does not play.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class SingleSampleMediaSource implements MediaSource {
    private final Uri uri;

    public SingleSampleMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Format format, long durationUs) {
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
