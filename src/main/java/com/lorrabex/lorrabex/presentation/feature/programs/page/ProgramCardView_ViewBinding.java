/*
 * Butter Knife binding for ProgramCardView. The constructor looks up each view by id under the
 * source view, assigns it to the matching field of the card, and wires the clButton view to
 * onContinueClick. unbind reverses this by clearing every assigned field and the click listener,
 * and it may succeed only once per binding.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.page;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;

public class ProgramCardView_ViewBinding implements Unbinder {
  private ProgramCardView target;

  private View clButtonView;

  @UiThread
  public ProgramCardView_ViewBinding(ProgramCardView target) {
    // Uses the card itself as the root that is searched for the views.
    this(target, target);
  }

  @UiThread
  public ProgramCardView_ViewBinding(final ProgramCardView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // naming the field in the message.
    target.ivProgramImage = Utils.findRequiredViewAsType(source, R.id.ivProgramImage_CP, "field 'ivProgramImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_CP, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime_CP, "field 'tvTime'", TextView.class);
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.ivCompany_CP, "field 'ivCompany'", ImageView.class);
    target.llCounter = Utils.findRequiredViewAsType(source, R.id.llCounter_CP, "field 'llCounter'", ConstraintLayout.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter_CP, "field 'tvCounter'", TextView.class);
    target.llContinueBtn = Utils.findRequiredViewAsType(source, R.id.llContinueBtn_CP, "field 'llContinueBtn'", ConstraintLayout.class);
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.bbContinue_CP, "field 'buttonView'", ButtonView.class);
    target.llContainer_CP = Utils.findRequiredViewAsType(source, R.id.llContainer_CP, "field 'llContainer_CP'", ConstraintLayout.class);
    target.flTopContent = Utils.findRequiredViewAsType(source, R.id.flTopContent, "field 'flTopContent'", FrameLayout.class);
    clButtonView = Utils.findRequiredView(source, R.id.clButton, "method 'onContinueClick'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // onContinueClick once.
    clButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramCardView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProgramImage = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.ivCompany = null;
    target.llCounter = null;
    target.tvCounter = null;
    target.llContinueBtn = null;
    target.buttonView = null;
    target.llContainer_CP = null;
    target.flTopContent = null;

    // Removing the listener drops the click path's reference back to the card.
    clButtonView.setOnClickListener(null);
    clButtonView = null;
  }
}
