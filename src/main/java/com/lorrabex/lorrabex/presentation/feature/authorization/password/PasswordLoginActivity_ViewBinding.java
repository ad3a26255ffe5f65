/*
 * Looks up every view the password login screen needs inside a root view, stores the views in the
 * activity's fields, and attaches click and text-change listeners that call the activity's handler
 * methods. The one-argument constructor uses the activity's window as the root and passes it to
 * the two-argument constructor, which does the work after the base binding has run. Each view that
 * carries a listener is also kept in this object's own fields, so unbind can still detach the
 * listeners after it has cleared the activity's fields. unbind may run only once, and it ends by
 * handing off to the base class.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.lorrabex.lorrabex.presentation.widget.AutoResizeTextView;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;
import com.lorrabex.lorrabex.presentation.widget.IconButtonView;
import com.wang.avi.AVLoadingIndicatorView;

public class PasswordLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  private PasswordLoginActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first but still needs these
   * views to remove their listeners.
   */
  private View tvNewPasswordView;
  /**
   * The exact watcher instance is kept because removeTextChangedListener removes only the object
   * that was added.
   */
  private TextWatcher etPasswordTextWatcher;
  private View etPasswordView;
  private View bvLoginView;
  private View tvPasswordResetMessageView;
  private View tvNotYouView;
  private View tvRegisterView;
  private View bvDirectSsoView;
  private View ivBackView;

  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    // The decor view is the top of the window's view tree, so every id in the activity's layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    // The base class binds its shared views before this class binds the screen's own views.
    super(target, source);

    this.target = target;

    // Temporary holder, reused for each view that needs both a field and a listener.
    View view;
    // Each required lookup fails with an error quoting the given description if the id is not
    // found under source, so a layout that lacks any of these ids cannot be bound.
    target.tvWelcome = Utils.findRequiredViewAsType(source, R.id.tvWelcome_ALP, "field 'tvWelcome'", AutoResizeTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail_ALP, "field 'tvEmail'", TextView.class);
    target.tvWelcomeLabel = Utils.findRequiredViewAsType(source, R.id.tvWelcomeLabel_ALP, "field 'tvWelcomeLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNewPassword_ALP, "field 'tvNewPassword' and method 'onNewPasswordClick'");
    target.tvNewPassword = Utils.castView(view, R.id.tvNewPassword_ALP, "field 'tvNewPassword'", TextView.class);
    tvNewPasswordView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls onNewPasswordClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewPasswordClick();
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tvError_ALP, "field 'tvError'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear_ALP, "field 'ivClear'", ImageView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot_ALP, "field 'rlRoot'", ConstraintLayout.class);
    target.vRedPasswordOverlay = Utils.findRequiredView(source, R.id.vRedPasswordOverlay_ALP, "field 'vRedPasswordOverlay'");
    view = Utils.findRequiredView(source, R.id.etPassword_ALP, "field 'etPassword' and method 'onPasswordChanged'");
    target.etPassword = Utils.castView(view, R.id.etPassword_ALP, "field 'etPassword'", EditText.class);
    etPasswordView = view;
    // Only onTextChanged forwards anything. It passes the whole current text, not the changed
    // range, so the activity always sees the full password; the other two callbacks stay empty.
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onPasswordChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.bvLogin_ALP, "field 'bvLogin' and method 'onLoginClick'");
    target.bvLogin = Utils.castView(view, R.id.bvLogin_ALP, "field 'bvLogin'", ButtonView.class);
    bvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
    target.clButton = Utils.findRequiredViewAsType(source, R.id.clButton, "field 'clButton'", ConstraintLayout.class);
    target.rvSso = Utils.findRequiredViewAsType(source, R.id.rvSso_ALP, "field 'rvSso'", RecyclerView.class);
    // Bound as a plain View with no type check, so any view class in the layout is accepted for
    // this id and for the anchor below.
    target.llLabelContinue = Utils.findRequiredView(source, R.id.llLabelContinue, "field 'llLabelContinue'");
    target.vListAnchor = Utils.findRequiredView(source, R.id.vListAnchor_ALP, "field 'vListAnchor'");
    view = Utils.findRequiredView(source, R.id.tvPasswordResetMessage_ALP, "field 'tvPasswordResetMessage' and method 'onMessageClick'");
    target.tvPasswordResetMessage = Utils.castView(view, R.id.tvPasswordResetMessage_ALP, "field 'tvPasswordResetMessage'", TextView.class);
    tvPasswordResetMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNotYou_ALP, "field 'tvNotYou' and method 'onNotYouClick'");
    target.tvNotYou = Utils.castView(view, R.id.tvNotYou_ALP, "field 'tvNotYou'", TextView.class);
    tvNotYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotYouClick();
      }
    });
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword_ALP, "field 'tilPassword'", TextInputLayout.class);
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pbLogin_ALP, "field 'pbLogin'", AVLoadingIndicatorView.class);
    target.tvSsoLabel = Utils.findRequiredViewAsType(source, R.id.tvSsoLabelALP, "field 'tvSsoLabel'", TextView.class);
    target.vOffline = Utils.findRequiredView(source, R.id.vOffline_ALP, "field 'vOffline'");
    view = Utils.findRequiredView(source, R.id.tvRegister_ALP, "field 'tvRegister' and method 'onRegisterClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister_ALP, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClick();
      }
    });
    target.rlPasswordContainer = Utils.findRequiredViewAsType(source, R.id.rlPasswordContainer_ALP, "field 'rlPasswordContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bvDirectSso_ALP, "field 'bvDirectSso' and method 'onDirectSso'");
    target.bvDirectSso = Utils.castView(view, R.id.bvDirectSso_ALP, "field 'bvDirectSso'", IconButtonView.class);
    bvDirectSsoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectSso();
      }
    });
    target.tvDirectSsoLabel = Utils.findRequiredViewAsType(source, R.id.tvDirectSsoLabel_ALP, "field 'tvDirectSsoLabel'", TextView.class);
    // ivBack is bound only for clicks. The target has no field for it.
    view = Utils.findRequiredView(source, R.id.ivBack_LTB, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared through it after this.target has been
    // set to null.
    PasswordLoginActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the views can no longer
    // be reached through the activity after unbind.
    target.tvWelcome = null;
    target.tvEmail = null;
    target.tvWelcomeLabel = null;
    target.tvNewPassword = null;
    target.tvError = null;
    target.ivClear = null;
    target.rlRoot = null;
    target.vRedPasswordOverlay = null;
    target.etPassword = null;
    target.bvLogin = null;
    target.clButton = null;
    target.rvSso = null;
    target.llLabelContinue = null;
    target.vListAnchor = null;
    target.tvPasswordResetMessage = null;
    target.tvNotYou = null;
    target.tilPassword = null;
    target.pbLogin = null;
    target.tvSsoLabel = null;
    target.vOffline = null;
    target.tvRegister = null;
    target.rlPasswordContainer = null;
    target.bvDirectSso = null;
    target.tvDirectSsoLabel = null;

    // Each anonymous listener captures the final target, so removing the listener from its view
    // cuts that view's link back to the activity.
    tvNewPasswordView.setOnClickListener(null);
    tvNewPasswordView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;
    bvLoginView.setOnClickListener(null);
    bvLoginView = null;
    tvPasswordResetMessageView.setOnClickListener(null);
    tvPasswordResetMessageView = null;
    tvNotYouView.setOnClickListener(null);
    tvNotYouView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    bvDirectSsoView.setOnClickListener(null);
    bvDirectSsoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // The base bindings are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
