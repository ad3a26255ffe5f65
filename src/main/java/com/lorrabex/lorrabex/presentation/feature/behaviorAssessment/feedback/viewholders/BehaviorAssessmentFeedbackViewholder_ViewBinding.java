/*
 * Connects the feedback row's view fields to the views inside a row. The constructor finds each
 * view by id in the given root, checks its type and assigns it to the holder. unbind clears every
 * one of those fields. ButterKnife.bind(this, itemView) in the holder's constructor finds this
 * class by its name and runs its constructor.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.feedback.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;

public class BehaviorAssessmentFeedbackViewholder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private BehaviorAssessmentFeedbackViewholder target;

    @UiThread
    public BehaviorAssessmentFeedbackViewholder_ViewBinding(BehaviorAssessmentFeedbackViewholder target, View source) {
        this.target = target;

        // The quoted field name is used in the exception thrown when the id is missing from the
        // row layout or the view has another type, so binding fails at once rather than leaving a
        // null field.
        target.clBaFeedbackRoot = Utils.findRequiredViewAsType(source, R.id.clBaFeedbackRoot_LIBFS, "field 'clBaFeedbackRoot'", ConstraintLayout.class);
        target.tvBAMultiQuestionDescription = Utils.findRequiredViewAsType(source, R.id.tvBAMultiQuestionDescription_LIBFS, "field 'tvBAMultiQuestionDescription'", TextView.class);
        target.tvBaFeedbackOneText = Utils.findRequiredViewAsType(source, R.id.tvBaFeedbackOneText_LIBFS, "field 'tvBaFeedbackOneText'", TextView.class);
        target.ivBaFeedbackOneDot = Utils.findRequiredViewAsType(source, R.id.ivBaFeedbackOneDot_LIBFS, "field 'ivBaFeedbackOneDot'", ImageView.class);
        target.tvBaFeedbackTwoText = Utils.findRequiredViewAsType(source, R.id.tvBaFeedbackTwoText_LIBFS, "field 'tvBaFeedbackTwoText'", TextView.class);
        target.ivBaFeedbackTwoDot = Utils.findRequiredViewAsType(source, R.id.ivBaFeedbackTwoDot_LIBFS, "field 'ivBaFeedbackTwoDot'", ImageView.class);
        target.tvBaFeedbackThreeText = Utils.findRequiredViewAsType(source, R.id.tvBaFeedbackThreeText_LIBFS, "field 'tvBaFeedbackThreeText'", TextView.class);
        target.ivBaFeedbackThreeDot = Utils.findRequiredViewAsType(source, R.id.ivBaFeedbackThreeDot_LIBFS, "field 'ivBaFeedbackThreeDot'", ImageView.class);
        target.tvBaFeedbackFourText = Utils.findRequiredViewAsType(source, R.id.tvBaFeedbackFourText_LIBFS, "field 'tvBaFeedbackFourText'", TextView.class);
        target.ivBaFeedbackFourDot = Utils.findRequiredViewAsType(source, R.id.ivBaFeedbackFourDot_LIBFS, "field 'ivBaFeedbackFourDot'", ImageView.class);
        target.tvBaFeedbackFiveText = Utils.findRequiredViewAsType(source, R.id.tvBaFeedbackFiveText_LIBFS, "field 'tvBaFeedbackFiveText'", TextView.class);
        target.ivBaFeedbackFiveDot = Utils.findRequiredViewAsType(source, R.id.ivBaFeedbackFiveDot_LIBFS, "field 'ivBaFeedbackFiveDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BehaviorAssessmentFeedbackViewholder target = this.target;
        // A second call throws instead of silently clearing fields on a holder that may already be
        // rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the guard above trips on any
        // later call.
        this.target = null;

        // Nulling the fields lets the holder release its views; bind must not be called on the
        // holder after this.
        target.clBaFeedbackRoot = null;
        target.tvBAMultiQuestionDescription = null;
        target.tvBaFeedbackOneText = null;
        target.ivBaFeedbackOneDot = null;
        target.tvBaFeedbackTwoText = null;
        target.ivBaFeedbackTwoDot = null;
        target.tvBaFeedbackThreeText = null;
        target.ivBaFeedbackThreeDot = null;
        target.tvBaFeedbackFourText = null;
        target.ivBaFeedbackFourDot = null;
        target.tvBaFeedbackFiveText = null;
        target.ivBaFeedbackFiveDot = null;
    }
}
