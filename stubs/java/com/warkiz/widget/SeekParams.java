// Stand-in for the unserved com.warkiz.widget SeekParams: the state handed to OnSeekChangeListener.onSeeking.
package com.warkiz.widget;

public class SeekParams {
    /** Rounded progress of the thumb's tick. */
    public int progress;
}
