// Stand-in for the unserved ExoPlayer r2 Timeline (a listener argument type only).
package com.google.android.exoplayer2;

public abstract class Timeline {
}
