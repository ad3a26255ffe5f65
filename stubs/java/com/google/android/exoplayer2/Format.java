// Stand-in for the unserved ExoPlayer r2 Format: only the text-track factory (side-loaded subtitles are not played).
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;

    private Format() {
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
                                                int selectionFlags, String language, Object drmInitData) {
        return new Format();
    }
}
