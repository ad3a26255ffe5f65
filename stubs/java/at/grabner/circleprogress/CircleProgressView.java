// Stand-in for the unserved at.grabner.circleprogress CircleProgressView: a 0-100 ring that spins or animates to a value.
package at.grabner.circleprogress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private static final float START_ANGLE = 270f;
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint spinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float value;
    private float spinSpeed = 3f;
    private float spinBarLength = 40f;
    private float spinAngle;
    private long lastFrame;
    private boolean spinning;
    private boolean ccw;
    private ValueAnimator valueAnimator;

    /**
     * Reads none of the library's cpv_ layout attributes, so colours, widths and values set in XML
     * are dropped here and only the setters apply.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Paint p : new Paint[]{rimPaint, barPaint, spinPaint}) p.setStyle(Paint.Style.STROKE);
        spinPaint.setStrokeCap(Paint.Cap.ROUND);
        spinPaint.setColor(Color.DKGRAY);
        setBarColor(Color.DKGRAY);
    }

    /** Degrees the spinning bar moves per 16 ms frame. */
    public void setSpinSpeed(float spinSpeed) {
        this.spinSpeed = spinSpeed;
    }

    /** Length of the spinning bar in degrees. */
    public void setSpinningBarLength(float barLength) {
        spinBarLength = barLength;
    }

    public void setDirection(Direction direction) {
        ccw = direction == Direction.CCW;
        invalidate();
    }

    /** Paints the bar in the first colour, and the rim in a faint tint of it. */
    public void setBarColor(int... colors) {
        // Only the first colour is used, whereas the library spreads several colours over the bar
        // as a gradient.
        barPaint.setColor(colors[0]);
        rimPaint.setColor((colors[0] & 0x00FFFFFF) | 0x33000000);
        invalidate();
    }

    public void setSpinBarColor(int color) {
        spinPaint.setColor(color);
        invalidate();
    }

    public void spin() {
        spinning = true;
        lastFrame = 0;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        invalidate();
    }

    /** Ends any spin and animates the bar from the current value to {@code value} (0-100). */
    public void setValueAnimated(float value, long durationMs) {
        spinning = false;
        if (valueAnimator != null) valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofFloat(this.value, value);
        valueAnimator.setDuration(durationMs);
        valueAnimator.addUpdateListener(a -> {
            this.value = (float) a.getAnimatedValue();
            invalidate();
        });
        valueAnimator.start();
    }

    public float getCurrentValue() {
        return value;
    }

    // This stand-in draws no centre text, so the typefaces have nothing to style.
    public void setTextTypeface(Typeface typeface) {
    }

    public void setUnitTextTypeface(Typeface typeface) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float stroke = Math.max(1f, size / 12f);
        for (Paint p : new Paint[]{rimPaint, barPaint, spinPaint}) p.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom()) / 2f;
        float r = (size - stroke) / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float dir = ccw ? -1f : 1f;
        canvas.drawArc(oval, 0, 360, false, rimPaint);
        if (spinning) {
            long now = SystemClock.uptimeMillis();
            if (lastFrame != 0) spinAngle = (spinAngle + spinSpeed * (now - lastFrame) / 16f) % 360f;
            lastFrame = now;
            canvas.drawArc(oval, START_ANGLE + dir * spinAngle, dir * spinBarLength, false, spinPaint);
            postInvalidateOnAnimation();
        } else if (value > 0) {
            canvas.drawArc(oval, START_ANGLE, dir * 3.6f * value, false, barPaint);
        }
    }
}
