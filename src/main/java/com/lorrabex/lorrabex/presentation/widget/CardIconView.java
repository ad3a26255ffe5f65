/*
 * A RelativeLayout that inflates custom_card_icon_view into itself, binds its three inner views
 * and lets callers place an icon drawable in the inner image view.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;

public class CardIconView extends RelativeLayout{
    @BindView(R.id.ccivTopLayout)
    ConstraintLayout ccivTopLayout;
    @BindView(R.id.ccivRoundCircleLayout)
    ConstraintLayout ccivRoundCircleLayout;
    @BindView(R.id.ccivIconView)
    ImageView ccivIconView;

    Context context;
    AttributeSet attributeSet;
    LayoutInflater layoutInflater;
    Drawable icon;
    int iconBackgroundColor;

    public CardIconView(Context context, AttributeSet attrs){
        super(context,attrs);

        this.context = context;
        // Context and attributes are kept as fields; the constructor itself reads no attributes
        // from them.
        this.attributeSet = attrs;
        this.layoutInflater = LayoutInflater.from(context);

        View view = layoutInflater.inflate(R.layout.custom_card_icon_view,this,true);
        // Binding must run after the inflate so the fields refer to the inflated views.
        ButterKnife.bind(this,view);
    }

    public void setIcon(Drawable newIcon){
        icon = newIcon;
        // The image view shows the drawable passed; null clears it.
        ccivIconView.setImageDrawable(icon);
    }

    public void setIconBackgroundColor(int newColor){
        // Only stores the color; no view is recolored here.
        iconBackgroundColor = newColor;
    }


}
