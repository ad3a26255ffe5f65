// Stand-in for the unserved ExoPlayer r2 DefaultExtractorsFactory: MediaPlayer picks its own extractors.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
