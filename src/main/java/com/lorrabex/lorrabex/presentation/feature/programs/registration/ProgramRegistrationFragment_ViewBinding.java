/*
 * Connects ProgramRegistrationFragment's fields to the views under a given root and wires three
 * clickable views to its click methods. The constructor looks up each required view by id, casting
 * it to the field's type, and keeps the clickable views so unbind can detach their listeners.
 * unbind may run once: it clears every field and listener, then lets the base binding clear its
 * own.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.registration;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseFragment_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.VerificationEditText;
import com.wang.avi.AVLoadingIndicatorView;

public class ProgramRegistrationFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private ProgramRegistrationFragment target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View cvRegisterView;
  private View tvContinueView;
  private View tvRestartView;

  @UiThread
  public ProgramRegistrationFragment_ViewBinding(final ProgramRegistrationFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so a layout mismatch shows up at binding time rather than later as a null.
    target.vetCode = Utils.findRequiredViewAsType(source, R.id.vetCode_FNP, "field 'vetCode'", VerificationEditText.class);
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tvCodeError_FNP, "field 'tvCodeError'", TextView.class);
    target.tvNetworkError = Utils.findRequiredViewAsType(source, R.id.tvNetworkError_FNP, "field 'tvNetworkError'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister_FNP, "field 'tvRegister'", TextView.class);
    // Clickable views are found first as a plain View, cast for the field, then given a listener;
    // the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.cvRegister_FNP, "field 'cvRegister' and method 'onRegisterClick'");
    target.cvRegister = Utils.castView(view, R.id.cvRegister_FNP, "field 'cvRegister'", CardView.class);
    cvRegisterView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap sends one register request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.pbRegister = Utils.findRequiredViewAsType(source, R.id.pbRegister_FNP, "field 'pbRegister'", AVLoadingIndicatorView.class);
    // Kept as a plain View because the fragment only toggles its visibility.
    target.incProgramConflict = Utils.findRequiredView(source, R.id.incProgramConflict_FNP, "field 'incProgramConflict'");
    target.tvRegisterLabel = Utils.findRequiredViewAsType(source, R.id.tvRegisterLabel_FNP, "field 'tvRegisterLabel'", TextView.class);
    target.tvTitleRestart = Utils.findRequiredViewAsType(source, R.id.tvTitle_FARP, "field 'tvTitleRestart'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription_FARP, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvContinue_FARP, "field 'tvContinue' and method 'onContinueClick'");
    target.tvContinue = Utils.castView(view, R.id.tvContinue_FARP, "field 'tvContinue'", TextView.class);
    tvContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRestart_FARP, "field 'tvRestart' and method 'onRestartClick'");
    target.tvRestart = Utils.castView(view, R.id.tvRestart_FARP, "field 'tvRestart'", TextView.class);
    tvRestartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRestartClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProgramRegistrationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vetCode = null;
    target.tvCodeError = null;
    target.tvNetworkError = null;
    target.tvRegister = null;
    target.cvRegister = null;
    target.pbRegister = null;
    target.incProgramConflict = null;
    target.tvRegisterLabel = null;
    target.tvTitleRestart = null;
    target.tvDescription = null;
    target.tvContinue = null;
    target.tvRestart = null;

    // Listeners are removed so the views stop holding the fragment through the anonymous listener
    // classes.
    cvRegisterView.setOnClickListener(null);
    cvRegisterView = null;
    tvContinueView.setOnClickListener(null);
    tvContinueView = null;
    tvRestartView.setOnClickListener(null);
    tvRestartView = null;

    super.unbind();
  }
}
