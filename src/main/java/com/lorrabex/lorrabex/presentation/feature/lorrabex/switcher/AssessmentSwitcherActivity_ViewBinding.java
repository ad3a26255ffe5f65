/*
 * Connects each annotated view field of AssessmentSwitcherActivity to its view in the layout and
 * routes the submit card's clicks to onSubmit. Construction looks up every id under the source
 * view, failing if one is missing or of the wrong type, and attaches a debouncing click listener
 * to the card. unbind reverses this: it nulls each field, detaches the listener and then lets the
 * base binding clear its own state; it may run only once per instance.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.switcher;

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

public class AssessmentSwitcherActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind so the fields can be cleared; null afterwards marks the binding as spent.
   */
  private AssessmentSwitcherActivity target;

  /**
   * The card kept as a plain View so unbind can remove its listener without going through the
   * target, whose field is already null by then.
   */
  private View cvToQuestionAAView;

  @UiThread
  public AssessmentSwitcherActivity_ViewBinding(AssessmentSwitcherActivity target) {
    // Uses the window's decor view as the search root, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssessmentSwitcherActivity_ViewBinding(final AssessmentSwitcherActivity target,
      View source) {
    // The base class binds its part before the fields below are assigned.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is absent or the view
    // has another type, so a layout change surfaces here at bind time.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
    target.tvProgramName = Utils.findRequiredViewAsType(source, R.id.tvProgramName, "field 'tvProgramName'", TextView.class);
    target.tvModuleName = Utils.findRequiredViewAsType(source, R.id.tvModuleName, "field 'tvModuleName'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.toolbarAAS = Utils.findRequiredViewAsType(source, R.id.toolbar_AAS, "field 'toolbarAAS'", Toolbar.class);
    target.tvToQuestionAA = Utils.findRequiredViewAsType(source, R.id.tvToQuestion_AA, "field 'tvToQuestionAA'", TextView.class);
    // The card is fetched once as a View and then cast for the field, so the same instance
    // receives both the field assignment and the click listener.
    view = Utils.findRequiredView(source, R.id.cvToQuestion_AA, "field 'cvToQuestionAA' and method 'onSubmit'");
    target.cvToQuestionAA = Utils.castView(view, R.id.cvToQuestion_AA, "field 'cvToQuestionAA'", CardView.class);
    cvToQuestionAAView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one has been
    // handled, limiting duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    AssessmentSwitcherActivity target = this.target;
    // A second unbind throws, since target was nulled the first time.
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

    // Detaching the listener stops a late click from calling onSubmit on an unbound activity.
    cvToQuestionAAView.setOnClickListener(null);
    cvToQuestionAAView = null;

    // Base cleanup comes last, after this class's own references are gone.
    super.unbind();
  }
}
