// Stand-in for the unserved com.warkiz.widget IndicatorStayLayout: keeps a seek bar's top content view shown above its thumb.
package com.warkiz.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class IndicatorStayLayout extends LinearLayout {
    private IndicatorSeekBar seekBar;

    public IndicatorStayLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Adds the seek bar's top content view and then the seek bar itself. */
    public void attachTo(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
        View top = seekBar.topContentView;
        if (top != null) addView(top, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(seekBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (seekBar != null) seekBar.placeTopContentView();
    }
}
