/*
 * Reuses AttachmentBehavior's scaling and movement unchanged; its only constructor takes an
 * AttributeSet, the form CoordinatorLayout calls when a behavior is named in layout XML.
 */
package com.lorrabex.lorrabex.presentation.widget.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class PdfBehavior extends AttachmentBehavior {
    public PdfBehavior(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        return super.onDependentViewChanged(parent, child, dependency);
    }
}
