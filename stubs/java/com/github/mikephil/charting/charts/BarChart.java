// Stand-in for the unserved MPAndroidChart v3 BarChart: plain bars from a 0 baseline, selected by tap, drag or code.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Each x unit is one slot of the width; a bar is barWidth of its slot, centred on its x, as high as
 * y relative to the largest y. No axes, legend, description, values, zoom or shadow are drawn.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private BarData data;
    private OnChartValueSelectedListener listener;
    private Highlight highlight;
    private float downX;
    private boolean dragging;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Ignored here; MPAndroidChart draws a shadow behind each bar when enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    /**
     * Ignored here; MPAndroidChart places value labels above or inside the bar tops by it.
     */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    /**
     * Ignored; this stub never zooms, unlike MPAndroidChart, which zooms on a double tap by
     * default.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * Ignored; MPAndroidChart zooms both axes together on a pinch when enabled.
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Ignored; MPAndroidChart hides values once more than this many are visible.
     */
    public void setMaxVisibleValueCount(int count) {
    }

    /** Tapping always highlights. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /** Dragging always highlights. */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Selects the bar at x and tells the listener; an x with no bar only clears the selection. */
    public void highlightValue(float x, int dataSetIndex) {
        if (data != null && dataSetIndex >= 0 && dataSetIndex < data.getDataSetCount()
                && entryFor(x, dataSetIndex) != null) {
            select(new Highlight(x, dataSetIndex));
        } else {
            highlight = null;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float[] b = bounds();
        // No entries, or no positive y, draws nothing here, as heights are y over the largest y;
        // MPAndroidChart would still draw such bars.
        if (b[0] > b[1] || b[2] <= 0) return;
        float slot = slot(b), half = slot * data.getBarWidth() / 2;
        float bottom = getHeight() - getPaddingBottom(), height = bottom - getPaddingTop();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                boolean lit = highlight != null && highlight.getDataSetIndex() == i && highlight.getX() == e.getX();
                // The translucent highlight colour replaces the bar's own, so the background shows
                // through; MPAndroidChart draws the bar and overlays the highlight on it.
                paint.setColor(lit ? (set.getHighLightAlpha() << 24) | (set.getHighLightColor() & 0xFFFFFF) : set.getColor());
                float centre = getPaddingLeft() + (e.getX() - b[0] + 0.5f) * slot;
                canvas.drawRect(centre - half, bottom - height * e.getY() / b[2], centre + half, bottom, paint);
            }
        }
    }

    /** A tap toggles the bar nearest to it; a drag selects the bar under the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) < touchSlop) break;
                dragging = true;
                Highlight h = highlightAt(event.getX());
                if (h != null && !h.equalTo(highlight)) select(h);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) break;
                Highlight tapped = highlightAt(event.getX());
                select(tapped != null && tapped.equalTo(highlight) ? null : tapped);
                break;
        }
        return true;
    }

    private void select(Highlight h) {
        highlight = h;
        invalidate();
        if (listener == null) return;
        if (h == null) listener.onNothingSelected();
        else listener.onValueSelected(entryFor(h.getX(), h.getDataSetIndex()), h);
    }

    private Highlight highlightAt(float px) {
        float[] b = bounds();
        float x = b[0] - 0.5f + (px - getPaddingLeft()) / slot(b);
        Highlight nearest = null;
        float distance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                float d = Math.abs(set.getEntryForIndex(j).getX() - x);
                if (d < distance) {
                    distance = d;
                    nearest = new Highlight(set.getEntryForIndex(j).getX(), i);
                }
            }
        }
        return nearest;
    }

    private Entry entryFor(float x, int dataSetIndex) {
        IBarDataSet set = data.getDataSetByIndex(dataSetIndex);
        for (int j = 0; j < set.getEntryCount(); j++) {
            if (set.getEntryForIndex(j).getX() == x) return set.getEntryForIndex(j);
        }
        return null;
    }

    /** {smallest x, largest x, largest y} over all entries. */
    private float[] bounds() {
        float[] b = {Float.MAX_VALUE, -Float.MAX_VALUE, 0};
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                b[0] = Math.min(b[0], e.getX());
                b[1] = Math.max(b[1], e.getX());
                b[2] = Math.max(b[2], e.getY());
            }
        }
        return b;
    }

    private float slot(float[] b) {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (b[1] - b[0] + 1);
    }
}
