// Stand-in for the unserved com.warkiz.widget OnSeekChangeListener: IndicatorSeekBar callbacks.
package com.warkiz.widget;

public interface OnSeekChangeListener {
    /** Called only when the user moves the thumb to another tick. */
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
