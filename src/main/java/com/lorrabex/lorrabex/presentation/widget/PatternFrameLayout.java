/*
 * FrameLayout that applies a branded background pattern when it is attached to a window. The
 * pattern name from BrandingResources is looked up as a drawable resource in the app's package and
 * set as the background.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrabex.lorrabex.presentation.base.BrandingResources;

public class PatternFrameLayout extends FrameLayout {

    /**
     * Kept for the package name and drawable lookup made on attach.
     */
    private Context context;

    public PatternFrameLayout(@NonNull Context context) {
        super(context);

        this.context = context;
    }

    public PatternFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

    }

    public PatternFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Branding is read again on each attach, so a re-attached view picks up the current
        // pattern.
        BrandingResources brandingResources = new BrandingResources(getResources());

        // Applies the branded pattern drawable as background when one is configured.
        if (!brandingResources.getPatternName().equals("")) {
            // Resolves the name to a drawable id at run time by name lookup rather than through a
            // compile-time R constant.
            int resourceId = getResources().getIdentifier(brandingResources.getPatternName(), "drawable", context.getPackageName());
            setBackground(ContextCompat.getDrawable(context, resourceId));
        }
    }
}
