// Stand-in for the unserved com.warkiz.widget IndicatorSeekBar (2.x): a slider whose thumb snaps to ticks.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class IndicatorSeekBar extends View {
    private final Builder b;
    final View topContentView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackBackgroundSize, trackProgressSize, tickMarksSize, thumbSize, textGap;
    private int tick;
    private OnSeekChangeListener listener;

    IndicatorSeekBar(Builder builder) {
        super(builder.context);
        b = builder;
        topContentView = builder.topContentView;
        trackBackgroundSize = dp(b.trackBackgroundSizeDp);
        trackProgressSize = dp(b.trackProgressSizeDp);
        tickMarksSize = dp(b.tickMarksSizeDp);
        thumbSize = dp(b.thumbSizeDp);
        textGap = dp(6);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.tickTextsSizeSp, getResources().getDisplayMetrics()));
        tick = nearestTick(b.progress);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    /** The value of the thumb's tick, rounded: with min 0, max 5 and 5 ticks this is 0, 1, 3, 4 or 5. */
    public int getProgress() {
        return Math.round(b.min + tick * (b.max - b.min) / (b.tickCount - 1));
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private int nearestTick(float value) {
        int last = b.tickCount - 1;
        // The value always snaps to a tick, so at least two ticks are needed; the library also
        // accepts a tick count of 0, giving a slider with no ticks.
        return Math.max(0, Math.min(last, Math.round((value - b.min) / (b.max - b.min) * last)));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbSize / 2;
    }

    private float trackWidth() {
        return getWidth() - getPaddingRight() - thumbSize / 2 - trackStart();
    }

    private float tickX(int index) {
        float fraction = (float) index / (b.tickCount - 1);
        return trackStart() + trackWidth() * (b.r2l ? 1 - fraction : fraction);
    }

    private float trackY() {
        return getPaddingTop() + thumbSize / 2;
    }

    /** Centres the top content view over the thumb, inside its parent. */
    void placeTopContentView() {
        View v = topContentView;
        if (v == null || !(v.getParent() instanceof View)) return;
        float x = getLeft() + tickX(tick) - v.getWidth() / 2f;
        x = Math.max(0, Math.min(((View) v.getParent()).getWidth() - v.getWidth(), x));
        v.setTranslationX(x - v.getLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float h = Math.max(thumbSize, Math.max(tickMarksSize, trackBackgroundSize));
        if (b.showTickTexts) h += textGap + paint.getFontSpacing();
        int height = Math.round(h) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY(), start = tickX(0), end = tickX(b.tickCount - 1), thumb = tickX(tick);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(b.trackBackgroundColor);
        paint.setStrokeWidth(trackBackgroundSize);
        canvas.drawLine(start, y, end, y, paint);
        paint.setColor(b.trackProgressColor);
        paint.setStrokeWidth(trackProgressSize);
        canvas.drawLine(start, y, thumb, y, paint);
        paint.setColor(b.tickMarksColor);
        for (int i = 0; i < b.tickCount; i++) canvas.drawCircle(tickX(i), y, tickMarksSize / 2, paint);
        paint.setColor(b.thumbColor);
        canvas.drawCircle(thumb, y, thumbSize / 2, paint);
        if (!b.showTickTexts || b.tickTexts == null) return;
        paint.setColor(b.tickTextsColor);
        float baseline = y + Math.max(thumbSize, tickMarksSize) / 2 + textGap - paint.ascent();
        for (int i = 0; i < Math.min(b.tickCount, b.tickTexts.length); i++) {
            String text = b.tickTexts[i];
            if (text == null || text.isEmpty()) continue;
            float w = paint.measureText(text);
            float x = Math.max(0, Math.min(getWidth() - w, tickX(i) - w / 2));
            canvas.drawText(text, x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // fall through
            case MotionEvent.ACTION_MOVE:
                float fraction = (event.getX() - trackStart()) / trackWidth();
                int touched = nearestTick(b.min + (b.r2l ? 1 - fraction : fraction) * (b.max - b.min));
                if (touched != tick) {
                    tick = touched;
                    placeTopContentView();
                    invalidate();
                    if (listener != null) {
                        SeekParams params = new SeekParams();
                        params.progress = getProgress();
                        // Only progress is filled; the library's SeekParams also carries the seek
                        // bar, progressFloat, fromUser, thumbPosition and tickText.
                        listener.onSeeking(params);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
