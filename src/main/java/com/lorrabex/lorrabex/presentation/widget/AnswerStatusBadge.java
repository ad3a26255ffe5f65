/*
 * A ConstraintLayout that inflates its badge layout into itself and shows either a localized
 * "correct" label on a green background or "incorrect" on red. The constructor starts in the
 * incorrect state, and setIsCorrect records the flag and repaints the text and color at once. The
 * ViewHolder holds the bound child views and is set as the tag of the view returned by inflate,
 * which with attachToRoot true is this badge itself.
 */
package com.lorrabex.lorrabex.presentation.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;

public class AnswerStatusBadge extends ConstraintLayout {

    LayoutInflater layoutInflater;
    ViewHolder viewHolder;
    Context context;
    boolean isCorrect;

    public AnswerStatusBadge(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The flag starts false, so initUi below always paints the incorrect state when the badge
        // is built.
        isCorrect = false;

        layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.widget_answer_status_badge, this, true);
        this.context = context;
        viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
        initUi();
    }

    private void initUi(){
        if (isCorrect) {
            isCorrect();
        } else {
            isInCorrect();
        }
    }

    private void isCorrect(){
        // mutate() gives this badge its own copy of the background drawable, so changing its color
        // does not recolor other views sharing that drawable. The cast requires the container's
        // background to be a GradientDrawable, otherwise it throws ClassCastException.
        viewHolder.tvAnswerStatus.setText(LorrabexApplication.getLocalizedString("correct"));
        ((GradientDrawable)viewHolder.clAnswerStatus.getBackground().mutate()).setColor(ContextCompat.getColor(context,R.color.success_green));

    }

    private void isInCorrect(){
        viewHolder.tvAnswerStatus.setText(LorrabexApplication.getLocalizedString("incorrect"));
        ((GradientDrawable)viewHolder.clAnswerStatus.getBackground().mutate()).setColor(ContextCompat.getColor(context,R.color.error_red));
    }

    /**
     * Stores the flag and repaints immediately; exactly one of the two checks below runs for any
     * value.
     */
    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;

        if (isCorrect) {
            isCorrect();
        }
        if (!isCorrect) {
            isInCorrect();
        }
    }

    static class ViewHolder {
        @BindView(R.id.tvAnswerStatus)
        TextView tvAnswerStatus;

        @BindView(R.id.clAnswerStatus)
        ConstraintLayout clAnswerStatus;

        ViewHolder(@NonNull View view) {
            ButterKnife.bind(this, view);
        }
    }

}
