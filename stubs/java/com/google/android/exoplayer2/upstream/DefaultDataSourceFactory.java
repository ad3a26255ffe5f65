// Stand-in for the unserved ExoPlayer r2 DefaultDataSourceFactory: MediaPlayer opens files and http(s) itself.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory {
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
    }
}
