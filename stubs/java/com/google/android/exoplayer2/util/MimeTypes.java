// Stand-in for the unserved ExoPlayer r2 MimeTypes.
package com.google.android.exoplayer2.util;

public final class MimeTypes {
    public static final String TEXT_VTT = "text/vtt";

    private MimeTypes() {
    }
}
