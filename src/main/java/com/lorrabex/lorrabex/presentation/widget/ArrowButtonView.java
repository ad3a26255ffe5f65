/*
 * A RelativeLayout that inflates the arrow button layout into itself when built from XML
 * attributes. ButterKnife.bind then runs on the inflated view, which with attachToRoot true is
 * this layout itself.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;

public class ArrowButtonView extends RelativeLayout {

    LayoutInflater layoutInflater;

    public ArrowButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.custom_arrow_button, this, true);

        ButterKnife.bind(this, view);
    }
}
