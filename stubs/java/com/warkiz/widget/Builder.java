// Stand-in for the unserved com.warkiz.widget Builder: settings for IndicatorSeekBar.with(context)...build().
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Builder {
    final Context context;
    boolean showTickTexts, r2l;
    String[] tickTexts;
    int tickCount = 2;
    View topContentView;
    int trackProgressColor = Color.GRAY, trackBackgroundColor = Color.LTGRAY, tickMarksColor = Color.GRAY;
    int thumbColor = Color.DKGRAY, tickTextsColor = Color.DKGRAY;
    int trackBackgroundSizeDp = 2, trackProgressSizeDp = 2, tickMarksSizeDp = 8, thumbSizeDp = 14, tickTextsSizeSp = 13;
    float progress, min, max = 100;

    Builder(Context context) {
        this.context = context;
    }

    public Builder showTickTexts(boolean show) { showTickTexts = show; return this; }

    public Builder tickTextsArray(String[] texts) { tickTexts = texts; return this; }

    public Builder tickCount(int count) { tickCount = count; return this; }

    /** View held above the thumb; IndicatorStayLayout keeps it shown. */
    public Builder indicatorTopContentView(View view) { topContentView = view; return this; }

    public Builder trackProgressColor(int color) { trackProgressColor = color; return this; }

    /** Not drawn: the top content view is the whole indicator here. */
    public Builder indicatorColor(int color) { return this; }

    public Builder trackBackgroundColor(int color) { trackBackgroundColor = color; return this; }

    public Builder tickMarksColor(int color) { tickMarksColor = color; return this; }

    public Builder trackBackgroundSize(int dp) { trackBackgroundSizeDp = dp; return this; }

    public Builder trackProgressSize(int dp) { trackProgressSizeDp = dp; return this; }

    /** Tick marks are always drawn as ovals. */
    public Builder showTickMarksType(int type) { return this; }

    /** Not drawn: the tick texts label the track. */
    public Builder showThumbText(boolean show) { return this; }

    public Builder r2l(boolean isR2L) { r2l = isR2L; return this; }

    public Builder tickMarksSize(int dp) { tickMarksSizeDp = dp; return this; }

    public Builder thumbSize(int dp) { thumbSizeDp = dp; return this; }

    public Builder tickTextsSize(int sp) { tickTextsSizeSp = sp; return this; }

    /** The top content view is shown as is, whatever the type. */
    public Builder showIndicatorType(int type) { return this; }

    public Builder thumbColor(int color) { thumbColor = color; return this; }

    public Builder tickTextsColor(int color) { tickTextsColor = color; return this; }

    public Builder progress(float progress) { this.progress = progress; return this; }

    public Builder max(float max) { this.max = max; return this; }

    public Builder min(float min) { this.min = min; return this; }

    public IndicatorSeekBar build() {
        return new IndicatorSeekBar(this);
    }
}
