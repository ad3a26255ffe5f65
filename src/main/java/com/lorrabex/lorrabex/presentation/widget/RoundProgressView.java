/*
 * Draws a circular progress indicator inside a square whose side is the view's shorter side. Below
 * 100 it draws a dashed full ring with a solid arc over it; from 100 on it draws a filled circle
 * with a check icon. setProgress stores the value and invalidates, and onDraw does all the work,
 * setting up both paints on every frame.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.VectorDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.lorrabex.lorrabex.R;

public class RoundProgressView extends View {

    Context context;
    private int maxProgress = 100;
    private int progress = 0;
    private int progressStrokeWidth = 6;
    RectF oval = new RectF();
    Paint paint = new Paint();
    Paint backgroundPaint = new Paint();

    public RoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Draw within a square whose side is the smaller view dimension
        int circleDiameter = viewWidth > viewHeight ? viewHeight : viewWidth;
        int circleRadius = circleDiameter / 2;

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        paint.setAntiAlias(true);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        // Insetting the oval by half the stroke width keeps the stroke inside the square: a
        // 6-pixel stroke in a 100-pixel square gives an oval from 3 to 97.
        oval.left = progressStrokeWidth / 2;
        oval.top = progressStrokeWidth / 2;
        oval.right = circleDiameter - progressStrokeWidth / 2;
        oval.bottom = circleDiameter - progressStrokeWidth / 2;

        // The threshold is the literal 100, which equals maxProgress as initialized.
        if (progress < 100) {
            backgroundPaint.setColor(getResources().getColor(R.color.custom_loader_color));
            backgroundPaint.setStyle(Paint.Style.STROKE);
            // Dashes of 2 on and 5 off make the unfilled track dotted.
            backgroundPaint.setPathEffect(new DashPathEffect(new float[]{2, 5}, 0));

            paint.setColor(getResources().getColor(R.color.custom_loader_color));
            paint.setStrokeWidth(progressStrokeWidth);
            paint.setStyle(Paint.Style.STROKE);


            // -90 degrees is 12 o'clock, and the arcs run clockwise from there.
            canvas.drawArc(oval, -90, 360, false, backgroundPaint);

            paint.setColor(getResources().getColor(R.color.custom_loader_color));
            paint.setStrokeWidth(progressStrokeWidth);
            // The sweep is 360 times progress over maxProgress: progress 25 gives 90 degrees, a
            // quarter ring.
            canvas.drawArc(oval, -90, 360 * ((float) progress / maxProgress), false, paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(R.color.custom_loader_completion_color));
            canvas.drawCircle(circleRadius, circleRadius, circleRadius, paint);


            // The check icon is loaded on every frame and drawn over the whole circle, inset by 1
            // pixel.
            VectorDrawable vectorDrawableCheck = (VectorDrawable) getResources().getDrawable(R.drawable.ic_check_white_24dp);
            vectorDrawableCheck.setBounds(1, 1, circleDiameter - 1, circleDiameter - 1);
            vectorDrawableCheck.draw(canvas);
        }
    }

    public void setProgress(int progress, View view) {
        this.progress = progress;
        invalidate();
    }
}
