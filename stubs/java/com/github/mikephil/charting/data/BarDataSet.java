// Stand-in for the unserved MPAndroidChart v3 BarDataSet: bars in one colour, the highlighted one in another.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> entries;
    private int color = Color.GRAY;
    private int highLightColor = Color.BLACK;
    private int highLightAlpha = 120;

    /**
     * The label is dropped here; MPAndroidChart keeps it for the legend and getLabel.
     */
    public BarDataSet(List<BarEntry> yVals, String label) {
        entries = yVals;
    }

    /** Values are never drawn. */
    public void setDrawValues(boolean enabled) {
    }

    /** Icons are never drawn. */
    public void setDrawIcons(boolean enabled) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setHighLightAlpha(int alpha) {
        highLightAlpha = alpha;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public int getHighLightColor() {
        return highLightColor;
    }

    @Override
    public int getHighLightAlpha() {
        return highLightAlpha;
    }
}
