/*
 * Connects FeedbackActivity's bound fields to views found under a root view, attaches the two
 * click handlers, and undoes all of it in unbind. The one-argument constructor uses the window's
 * decor view as that root. Each required lookup fails with an error naming the field if the id is
 * missing or the view has the wrong type. The two clickable views are also stored in their own
 * fields, so that unbind can detach their listeners after the activity's fields are cleared.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.MaxHeightFrameLayout;
import com.lorrabex.lorrabex.presentation.widget.PatternFrameLayout;
import com.lorrabex.lorrabex.presentation.widget.ResourceShortCodeLayout;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    private FeedbackActivity target;

    /**
     * Holds the read-more view only so that unbind can remove its click listener.
     */
    private View view1287;

    /**
     * Holds the continue card only so that unbind can remove its click listener.
     */
    private View view359;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Binding against the decor view requires the activity's content to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        // The base binding runs first and binds the fields that BaseActivity declares.
        super(target, source);

        this.target = target;

        View view;
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer_AF, "field 'tvAnswer'", TextView.class);
        target.llIncorrectAnswer = Utils.findRequiredView(source, R.id.llIncorrectAnswer_AF, "field 'llIncorrectAnswer'");
        target.llCorrectAnswer = Utils.findRequiredView(source, R.id.llCorrectAnswer_AF, "field 'llCorrectAnswer'");
        target.rlAnswer = Utils.findRequiredView(source, R.id.llAnswer_AF, "field 'rlAnswer'");
        target.tvIncorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvIncorrectAnswer_AF, "field 'tvIncorrectAnswer'", TextView.class);
        target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswer_AF, "field 'tvCorrectAnswer'", TextView.class);
        target.tvExplanation = Utils.findRequiredViewAsType(source, R.id.tvExplanation_AF, "field 'tvExplanation'", HtmlTextView.class);
        target.flHeader = Utils.findRequiredView(source, R.id.rblHeader, "field 'flHeader'");
        target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion_AQF, "field 'tvQuestion'", HtmlTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rlScore = Utils.findRequiredViewAsType(source, R.id.rlScore_AQF, "field 'rlScore'", RelativeLayout.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvToQuestion_AMI, "field 'tvSubmit'", TextView.class);
        target.rlToQuestion = Utils.findRequiredView(source, R.id.rlToQuestion_AMI, "field 'rlToQuestion'");
        target.vShadow = Utils.findRequiredView(source, R.id.vShadow_AQF, "field 'vShadow'");
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvScoreDescription = Utils.findRequiredViewAsType(source, R.id.tvScoreDescription, "field 'tvScoreDescription'", TextView.class);
        target.tvResponseLabel = Utils.findRequiredViewAsType(source, R.id.tvResponseLabel_AF, "field 'tvResponseLabel'", TextView.class);
        target.tvCorrectLabel = Utils.findRequiredViewAsType(source, R.id.tvCorrectLabel_AF, "field 'tvCorrectLabel'", TextView.class);
        target.tvWellDone = Utils.findRequiredViewAsType(source, R.id.tvWellDone_AF, "field 'tvWellDone'", TextView.class);
        target.tvNotCorrect = Utils.findRequiredViewAsType(source, R.id.tvNotCorrect_AF, "field 'tvNotCorrect'", TextView.class);
        target.flQuestion = Utils.findRequiredViewAsType(source, R.id.flQuestion_AQF, "field 'flQuestion'", MaxHeightFrameLayout.class);
        target.flReadMore = Utils.findRequiredViewAsType(source, R.id.flReadMore_AQF, "field 'flReadMore'", FrameLayout.class);
        // One lookup serves both the field and the click method, so an error message for a missing
        // id names both.
        view = Utils.findRequiredView(source, R.id.tvReadMore_AQF, "field 'tvReadMore' and method 'onReadMore'");
        // castView checks the found view against TextView and fails with the same field name if
        // the type differs.
        target.tvReadMore = Utils.castView(view, R.id.tvReadMore_AQF, "field 'tvReadMore'", TextView.class);
        view1287 = view;
        // DebouncingOnClickListener filters rapid repeat taps before onReadMore runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onReadMore();
            }
        });
        // Setting the listener below makes the card clickable; disableSubmit can later turn that
        // off.
        view = Utils.findRequiredView(source, R.id.cvToQuestion_AMI, "field 'cvToQuestion' and method 'onContinue'");
        target.cvToQuestion = Utils.castView(view, R.id.cvToQuestion_AMI, "field 'cvToQuestion'", CardView.class);
        view359 = view;
        // Tapping the card calls onContinue, the same presenter call as the back button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContinue();
            }
        });
        target.vScrollingContent = Utils.findRequiredViewAsType(source, R.id.vScrollingContent, "field 'vScrollingContent'", NestedScrollView.class);
        target.pflQuestion_AQF = Utils.findRequiredViewAsType(source, R.id.pflQuestion_AQF, "field 'pflQuestion_AQF'", PatternFrameLayout.class);
        target.vResourceShortCodes = Utils.findRequiredViewAsType(source, R.id.vResourceShortCodes_AF, "field 'vResourceShortCodes'", ResourceShortCodeLayout.class);
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws rather than clearing already-cleared fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the null check above fails on any later call.
        this.target = null;

        target.tvAnswer = null;
        target.llIncorrectAnswer = null;
        target.llCorrectAnswer = null;
        target.rlAnswer = null;
        target.tvIncorrectAnswer = null;
        target.tvCorrectAnswer = null;
        target.tvExplanation = null;
        target.flHeader = null;
        target.tvQuestion = null;
        target.tvTitle = null;
        target.rlScore = null;
        target.tvSubmit = null;
        target.rlToQuestion = null;
        target.vShadow = null;
        target.tvScore = null;
        target.tvScoreDescription = null;
        target.tvResponseLabel = null;
        target.tvCorrectLabel = null;
        target.tvWellDone = null;
        target.tvNotCorrect = null;
        target.flQuestion = null;
        target.flReadMore = null;
        target.tvReadMore = null;
        target.cvToQuestion = null;
        target.vScrollingContent = null;
        target.pflQuestion_AQF = null;
        target.vResourceShortCodes = null;

        // The anonymous listeners hold the activity; removing them releases that reference from
        // the views.
        view1287.setOnClickListener(null);
        view1287 = null;
        view359.setOnClickListener(null);
        view359 = null;

        // The base fields are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
