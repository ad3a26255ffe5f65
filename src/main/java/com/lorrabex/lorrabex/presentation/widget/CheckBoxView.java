/*
 * A row marker that inflates mm_line, binds its image layers through a ViewHolder and recolors or
 * swaps them to show locked and completed states. Colors and the original stroke image are read
 * once in the constructor and reused by setLocked and setCompleted.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;

public class CheckBoxView extends androidx.constraintlayout.widget.ConstraintLayout {
    LayoutInflater layoutInflater;
    boolean isLocked = false;
    Context context;
    ViewHolder holder;
    int blackColor;
    int brandingColor;
    private Drawable strokeDrawable;

    public CheckBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;

        View view = layoutInflater.inflate(R.layout.mm_line, this, true);
        this.holder = new ViewHolder(view);
        // The holder is stored as the inflated view's tag.
        view.setTag(holder);
        // Saved before any swap so setLocked(false) can put back the stroke image that
        // ic_mm_locked replaced.
        strokeDrawable = holder.ivStroke.getDrawable();
        brandingColor = ContextCompat.getColor(context, R.color.branding_primary_light);
        blackColor = ContextCompat.getColor(context, R.color.black);
        // isLocked is still false at this point, so this call leaves the colors as inflated.
        initUi();
    }

    public void initUi() {
        if (isLocked) {
            holder.ivStroke.setColorFilter(brandingColor);
            holder.ivFill.setColorFilter(brandingColor);
        }
    }

    public void setLocked(boolean isLock) {
        // false hides ivLocked, restores the original stroke image and tints the stroke.
        if (isLock) {
            // Locked shows the lock icon, darkens the background to black and swaps the stroke for
            // the locked image.
            holder.ivLocked.setVisibility(View.VISIBLE);
            holder.ivBackground.setColorFilter(blackColor);
            holder.ivStroke.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_mm_locked));
        } else {
            holder.ivLocked.setVisibility(View.INVISIBLE);
            holder.ivBackground.clearColorFilter();
            holder.ivStroke.setImageDrawable(strokeDrawable);
            holder.ivStroke.setColorFilter(brandingColor);
        }
    }


    public void setCompleted(boolean isCompleted) {
        if (isCompleted) {
            holder.ivFill.setVisibility(View.VISIBLE);
            holder.ivFill.setColorFilter(brandingColor);
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            // False only tints the background; ivFill and ivCheck keep whatever visibility they
            // had.
            holder.ivBackground.setColorFilter(brandingColor);
        }

    }

    /**
     * Holds the bound image layers; ButterKnife.bind in its constructor fills them through
     * CheckBoxView$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.ivBackground)
        ImageView ivBackground;
        @BindView(R.id.ivStroke)
        ImageView ivStroke;
        @BindView(R.id.ivFill)
        ImageView ivFill;
        @BindView(R.id.ivCheck)
        ImageView ivCheck;
        @BindView(R.id.ivLocked)
        ImageView ivLocked;
        @BindView(R.id.rlPointContainer)
        ConstraintLayout rlPointContainer;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
