/*
 * Connects the intro activity's view fields and its card click to the activity. It searches the
 * window's decor view, or a given root, for each id and assigns the typed view to the activity.
 * The card's click is routed to onSubmit through a debouncing listener. unbind clears the fields,
 * detaches that listener and then lets the base binding clear its own fields.
 */
package com.lorrabex.lorrabex.presentation.feature.behaviorAssessment.intro;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;

public class BehaviorAssessmentIntroActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BehaviorAssessmentIntroActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View view7f0900b5;

    @UiThread
    public BehaviorAssessmentIntroActivity_ViewBinding(BehaviorAssessmentIntroActivity target) {
        // With no root given, the whole window's decor view is searched, so any view in the
        // activity's layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BehaviorAssessmentIntroActivity_ViewBinding(final BehaviorAssessmentIntroActivity target, View source) {
        // The base binding runs first and binds the fields declared in BaseActivity.
        super(target, source);

        this.target = target;

        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextView.class);
        target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tvModuleName, "field 'tvModuleName'", TextView.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
        target.toolbarAAS = Utils.findRequiredViewAsType(source, R.id.toolbar_AAS, "field 'toolbarAAS'", Toolbar.class);
        target.tvToQuestionAA = Utils.findRequiredViewAsType(source, R.id.tvToQuestion_AA, "field 'tvToQuestionAA'", TextView.class);
        View view;
        // The view is found untyped first so the same reference serves as the field and as the
        // click target. The quoted text names both the field and onSubmit for the exception thrown
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.cvToQuestion_AA, "field 'cvToQuestionAA' and method 'onSubmit'");
        target.cvToQuestionAA = Utils.castView(view, R.id.cvToQuestion_AA, "field 'cvToQuestionAA'", CardView.class);
        view7f0900b5 = view;
        // The debouncing listener drops extra taps that arrive before the first one is handled, so
        // one burst of taps runs onSubmit only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmit();
            }
        });
        target.pbSubmitAA = Utils.findRequiredViewAsType(source, R.id.pbSubmit_AA, "field 'pbSubmitAA'", ProgressBar.class);
        target.rlToQuestionAAS = Utils.findRequiredViewAsType(source, R.id.rlToQuestion_AAS, "field 'rlToQuestionAAS'", RelativeLayout.class);
        target.tvTitleAAS = Utils.findRequiredViewAsType(source, R.id.tvTitle_AAS, "field 'tvTitleAAS'", TextView.class);
        target.clHeaderview = Utils.findRequiredViewAsType(source, R.id.clHeaderview, "field 'clHeaderview'", ConstraintLayout.class);
        target.tvMainText = Utils.findRequiredViewAsType(source, R.id.tvMainText, "field 'tvMainText'", HtmlTextView.class);
        target.clMainContent = Utils.findRequiredViewAsType(source, R.id.clMainContent, "field 'clMainContent'", ConstraintLayout.class);
        target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BehaviorAssessmentIntroActivity target = this.target;
        // A second unbind throws instead of clearing fields that may already be rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompanyName = null;
        target.tvProgramName = null;
        target.tvModuleName = null;
        target.space = null;
        target.toolbarAAS = null;
        target.tvToQuestionAA = null;
        target.cvToQuestionAA = null;
        target.pbSubmitAA = null;
        target.rlToQuestionAAS = null;
        target.tvTitleAAS = null;
        target.clHeaderview = null;
        target.tvMainText = null;
        target.clMainContent = null;
        target.clRoot = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        view7f0900b5.setOnClickListener(null);
        view7f0900b5 = null;

        // The base fields are cleared last, after this class's own fields and listener.
        super.unbind();
    }
}
