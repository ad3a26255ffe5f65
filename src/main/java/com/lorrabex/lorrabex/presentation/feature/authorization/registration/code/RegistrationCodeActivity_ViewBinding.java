/*
 * Looks up the registration-code screen's views, stores them in the activity's fields, and wires
 * two debounced click listeners to the activity's register and have-account handlers. The base
 * binding runs first through super. unbind clears this class's fields and listeners before
 * delegating back, so the two are released in reverse order of binding. A binding can be unbound
 * once; a second call throws.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.code;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.VerificationEditText;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds RegistrationCodeActivity's fields and click handlers to activity_registration_code;
 * unbind() undoes it.
 */
public class RegistrationCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private RegistrationCodeActivity target;

  /**
   * Kept here so unbind can detach the click listener even after the activity's own field has been
   * nulled.
   */
  private View cvRegisterView;
  private View tvHaveAccountView;

  @UiThread
  public RegistrationCodeActivity_ViewBinding(RegistrationCodeActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationCodeActivity_ViewBinding(final RegistrationCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvRegisterLabel = Utils.findRequiredViewAsType(source, R.id.tvRegisterLabel_ARC, "field 'tvRegisterLabel'", TextView.class);
    target.vetCode = Utils.findRequiredViewAsType(source, R.id.vetCode_ARC, "field 'vetCode'", VerificationEditText.class);
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tvCodeError_ARC, "field 'tvCodeError'", TextView.class);
    // Looked up as a plain View first, so one reference serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.cvRegister_ARC, "field 'cvRegister' and method 'onRegisterClick'");
    target.cvRegister = Utils.castView(view, R.id.cvRegister_ARC, "field 'cvRegister'", CardView.class);
    cvRegisterView = view;
    // DebouncingOnClickListener suppresses repeated taps that arrive in quick succession, so a
    // fast double tap reaches onRegisterClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister_ARC, "field 'tvRegister'", TextView.class);
    target.pbRegister = Utils.findRequiredViewAsType(source, R.id.pbRegister_ARC, "field 'pbRegister'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.tvHaveAccount_ARC, "field 'tvHaveAccount' and method 'onHaveAccountClick'");
    target.tvHaveAccount = Utils.castView(view, R.id.tvHaveAccount_ARC, "field 'tvHaveAccount'", TextView.class);
    tvHaveAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHaveAccountClick();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationCodeActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegisterLabel = null;
    target.vetCode = null;
    target.tvCodeError = null;
    target.cvRegister = null;
    target.tvRegister = null;
    target.pbRegister = null;
    target.tvHaveAccount = null;

    cvRegisterView.setOnClickListener(null);
    cvRegisterView = null;
    tvHaveAccountView.setOnClickListener(null);
    tvHaveAccountView = null;

    // Called last, so the base class clears its own bindings after this subclass has dropped its
    // references.
    super.unbind();
  }
}
