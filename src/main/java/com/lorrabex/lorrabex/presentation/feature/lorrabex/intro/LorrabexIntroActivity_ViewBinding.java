/*
 * Connects the views of LorrabexIntroActivity's layout to the activity's fields and routes taps on
 * the question card to the activity's onToQuestionClick. The constructor looks up each view by id
 * under a source view, after the parent binding has done its own lookups. unbind reverses this: it
 * nulls every field and the click listener, then hands over to the parent. A binding may be
 * unbound only once.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.attachment.AttachmentActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.HtmlTextView;
import com.lorrabex.lorrabex.presentation.widget.ResourceShortCodeLayout;

public class LorrabexIntroActivity_ViewBinding extends AttachmentActivity_ViewBinding {
  private LorrabexIntroActivity target;

  /**
   * Holds the question card so unbind can detach the click listener set on it.
   */
  private View view7f0900b6;

  @UiThread
  public LorrabexIntroActivity_ViewBinding(LorrabexIntroActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LorrabexIntroActivity_ViewBinding(final LorrabexIntroActivity target, View source) {
    // The parent binding runs first, so its fields are bound before these.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with a message naming the field when the id is absent under source;
    // the AsType variants also cast the view to the declared class.
    target.tbIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction_AMI, "field 'tbIntroduction'", HtmlTextView.class);
    target.vResourceShortCodes = Utils.findRequiredViewAsType(source, R.id.vResourceShortCodes_AMI, "field 'vResourceShortCodes'", ResourceShortCodeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_AMI, "field 'tvTitle'", TextView.class);
    target.pbIntroduction = Utils.findRequiredView(source, R.id.pbIntroduction_AMI, "field 'pbIntroduction'");
    target.tvToQuestion = Utils.findRequiredViewAsType(source, R.id.tvToQuestion_AMI, "field 'tvToQuestion'", TextView.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rlScore_AMI, "field 'rlScore'", RelativeLayout.class);
    target.tvAssessmentHeader = Utils.findRequiredViewAsType(source, R.id.tvAssessmentHeader_IA, "field 'tvAssessmentHeader'", TextView.class);
    target.tvAssessmentFooter = Utils.findRequiredViewAsType(source, R.id.tvAssessmentFooter_IA, "field 'tvAssessmentFooter'", TextView.class);
    target.ivAssessmentIcon = Utils.findRequiredViewAsType(source, R.id.ivAssessmentIcon_IA, "field 'ivAssessmentIcon'", ImageView.class);
    target.vAssessment = Utils.findRequiredView(source, R.id.vAssessment_AMI, "field 'vAssessment'");
    target.rvPrograms = Utils.findRequiredViewAsType(source, R.id.rvPrograms_AMI, "field 'rvPrograms'", RecyclerView.class);
    // The description names both the field and the handler, so a missing card is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.cvToQuestion_AMI, "field 'cvToQuestion' and method 'onToQuestionClick'");
    target.cvToQuestion = Utils.castView(view, R.id.cvToQuestion_AMI, "field 'cvToQuestion'", CardView.class);
    view7f0900b6 = view;
    // The debouncing listener drops taps that come in quick succession; the presenter's isClicked
    // flag is a second guard on top of it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToQuestionClick();
      }
    });
    target.rlToQuestion = Utils.findRequiredView(source, R.id.rlToQuestion_AMI, "field 'rlToQuestion'");
    target.vShadow = Utils.findRequiredView(source, R.id.vShadow_AMI, "field 'vShadow'");
    target.tvCompletedText = Utils.findRequiredViewAsType(source, R.id.tvCompletedText_AMI, "field 'tvCompletedText'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvScoreDescription = Utils.findRequiredViewAsType(source, R.id.tvScoreDescription, "field 'tvScoreDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LorrabexIntroActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIntroduction = null;
    target.vResourceShortCodes = null;
    target.tvTitle = null;
    target.pbIntroduction = null;
    target.tvToQuestion = null;
    target.rlScore = null;
    target.tvAssessmentHeader = null;
    target.tvAssessmentFooter = null;
    target.ivAssessmentIcon = null;
    target.vAssessment = null;
    target.rvPrograms = null;
    target.cvToQuestion = null;
    target.rlToQuestion = null;
    target.vShadow = null;
    target.tvCompletedText = null;
    target.tvScore = null;
    target.tvScoreDescription = null;

    // Removes the listener that captured target, so a later tap cannot call into the unbound
    // activity.
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;

    // The parent is unbound last, the reverse of the constructor's order.
    super.unbind();
  }
}
