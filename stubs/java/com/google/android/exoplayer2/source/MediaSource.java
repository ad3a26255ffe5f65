// Stand-in for the unserved ExoPlayer r2 MediaSource: here just the address handed to MediaPlayer.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {
    Uri getUri();
}
