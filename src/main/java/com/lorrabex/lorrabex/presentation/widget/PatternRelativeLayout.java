/*
 * RelativeLayout that, once attached, swaps its bitmap background for a black-tinted copy that
 * keeps the original tiling. The copy reports zero minimum size, so the bitmap's dimensions do not
 * influence how the layout is measured.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PatternRelativeLayout extends RelativeLayout {
    public PatternRelativeLayout(@NonNull Context context) {
        super(context);
    }

    public PatternRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PatternRelativeLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The background must be a BitmapDrawable or null; any other drawable type makes this cast
        // throw.
        BitmapDrawable background = (BitmapDrawable) this.getBackground();
        if (background != null) {
            // Zero minimum size keeps the tiled background from forcing the layout's size.
            BitmapDrawable backgroundCopy = new BitmapDrawable(getResources(), background.getBitmap()) {
                @Override
                public int getMinimumWidth() {
                    return 0;
                }

                @Override
                public int getMinimumHeight() {
                    return 0;
                }
            };

            // The new drawable does not take the tiling from the original, so both tile modes are
            // copied explicitly.
            backgroundCopy.setTileModeXY(background.getTileModeX(), background.getTileModeY());
            // Opaque black tint. Each attach wraps the current background again.
            backgroundCopy.setTint(Color.parseColor("#000000"));
            this.setBackground(backgroundCopy);
        }
    }
}
