/*
 * Wires the account settings screen's views to AccountSettingsActivity. The constructor looks up
 * each view in the source hierarchy and assigns it to the activity's fields. It attaches text
 * watchers to the three edit fields, and debounced click listeners to the password row and logout
 * label, which forward to the activity's handler methods. The binding keeps its own references to
 * every view that got a listener, together with the watcher objects, so unbind can detach exactly
 * those listeners later. unbind may run only once; a second call throws.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class AccountSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AccountSettingsActivity target;

  /**
   * First name field, kept here so unbind can reach it even after the activity's own field has
   * been nulled.
   */
  private View view7f09004b;

  /**
   * The exact watcher instance added to the first name field; removeTextChangedListener only
   * removes this same object.
   */
  private TextWatcher view7f09004bTextWatcher;

  private View view7f090051;

  private TextWatcher view7f090051TextWatcher;

  private View view7f090048;

  private TextWatcher view7f090048TextWatcher;

  /**
   * Password row, kept so its click listener can be cleared on unbind.
   */
  private View view7f09010e;

  /**
   * Logout label, kept separately from the activity's tvLogout field because this reference
   * carries the click listener.
   */
  private View view7f09010c;

  @UiThread
  public AccountSettingsActivity_ViewBinding(AccountSettingsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSettingsActivity_ViewBinding(final AccountSettingsActivity target, View source) {
    // The base binding runs first and binds its views before this class binds the account
    // screen's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so a layout missing
    // any of these views fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.etFirstName_AAS, "field 'etFirstName' and method 'onFirstNameChanged'");
    target.etFirstName = Utils.castView(view, R.id.etFirstName_AAS, "field 'etFirstName'", EditText.class);
    view7f09004b = view;
    view7f09004bTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards, passing the full current text as p0 on every edit, so the
        // activity sees each intermediate value; the other two callbacks do nothing.
        target.onFirstNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09004bTextWatcher);
    view = Utils.findRequiredView(source, R.id.etLastName_AAS, "field 'etLastName' and method 'onLastNameChanged'");
    target.etLastName = Utils.castView(view, R.id.etLastName_AAS, "field 'etLastName'", EditText.class);
    view7f090051 = view;
    view7f090051TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLastNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090051TextWatcher);
    view = Utils.findRequiredView(source, R.id.etEmail_AAS, "field 'etEmail' and method 'onEmailChanged'");
    target.etEmail = Utils.castView(view, R.id.etEmail_AAS, "field 'etEmail'", EditText.class);
    view7f090048 = view;
    view7f090048TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEmailChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f090048TextWatcher);
    target.pbSettings = Utils.findRequiredViewAsType(source, R.id.pbSettings_AAS, "field 'pbSettings'", AVLoadingIndicatorView.class);
    target.tvTitleHome = Utils.findRequiredViewAsType(source, R.id.tvTitleHome_TCPL, "field 'tvTitleHome'", TextView.class);
    target.tvDescriptionHome = Utils.findRequiredViewAsType(source, R.id.tvDescriptionHome_TCPL, "field 'tvDescriptionHome'", TextView.class);
    target.vFirstNameLine = Utils.findRequiredView(source, R.id.vFirstNameLine_AAS, "field 'vFirstNameLine'");
    target.vLastNameLine = Utils.findRequiredView(source, R.id.vLasttNameLine_AAS, "field 'vLastNameLine'");
    target.vEmailLine = Utils.findRequiredView(source, R.id.vEmailLine_AAS, "field 'vEmailLine'");
    target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tvEmailError_AAS, "field 'tvEmailError'", TextView.class);
    target.tvProfileLetters = Utils.findRequiredViewAsType(source, R.id.tvProfileLetters_AAS, "field 'tvProfileLetters'", TextView.class);
    target.flProfileCircle = Utils.findRequiredViewAsType(source, R.id.flProfileCircle_AAS, "field 'flProfileCircle'", FrameLayout.class);
    // tvLogout is bound as a field here and looked up again below to attach the click handler;
    // both refer to the same view.
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tvLogout_AAS, "field 'tvLogout'", TextView.class);
    target.tvAccountLabel = Utils.findRequiredViewAsType(source, R.id.tvAccountLabel_AAS, "field 'tvAccountLabel'", TextView.class);
    target.tvFirstNameLabel = Utils.findRequiredViewAsType(source, R.id.tvFirstNameLabel_AAS, "field 'tvFirstNameLabel'", TextView.class);
    target.tvLastNameLabel = Utils.findRequiredViewAsType(source, R.id.tvLastNameLabel_AAS, "field 'tvLastNameLabel'", TextView.class);
    target.tvEmailLabel = Utils.findRequiredViewAsType(source, R.id.tvEmailLabel_AAS, "field 'tvEmailLabel'", TextView.class);
    target.tvPasswordLabel = Utils.findRequiredViewAsType(source, R.id.tvPasswordLabel_AAS, "field 'tvPasswordLabel'", TextView.class);
    target.clContent_AAS = Utils.findRequiredViewAsType(source, R.id.clContent_AAS, "field 'clContent_AAS'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.rlPassword_AAS, "field 'rlPassword' and method 'onPasswordClick'");
    target.rlPassword = Utils.castView(view, R.id.rlPassword_AAS, "field 'rlPassword'", RelativeLayout.class);
    view7f09010e = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap triggers onPasswordClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogout_AAS, "method 'onLogoutClick'");
    view7f09010c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountSettingsActivity target = this.target;
    // Calling unbind a second time throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a failure later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    // Nulls every field assigned in the constructor so the activity keeps no view references after
    // unbinding.
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.pbSettings = null;
    target.tvTitleHome = null;
    target.tvDescriptionHome = null;
    target.vFirstNameLine = null;
    target.vLastNameLine = null;
    target.vEmailLine = null;
    target.tvEmailError = null;
    target.tvProfileLetters = null;
    target.flProfileCircle = null;
    target.tvLogout = null;
    target.tvAccountLabel = null;
    target.tvFirstNameLabel = null;
    target.tvLastNameLabel = null;
    target.tvEmailLabel = null;
    target.tvPasswordLabel = null;
    target.clContent_AAS = null;
    target.rlPassword = null;

    ((TextView) view7f09004b).removeTextChangedListener(view7f09004bTextWatcher);
    view7f09004bTextWatcher = null;
    view7f09004b = null;
    ((TextView) view7f090051).removeTextChangedListener(view7f090051TextWatcher);
    view7f090051TextWatcher = null;
    view7f090051 = null;
    ((TextView) view7f090048).removeTextChangedListener(view7f090048TextWatcher);
    view7f090048TextWatcher = null;
    view7f090048 = null;
    // Clearing the click listeners drops the anonymous listeners, which hold the activity through
    // the captured target.
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
    view7f09010c.setOnClickListener(null);
    view7f09010c = null;

    // The base binding is cleared last, after this class has released its own views.
    super.unbind();
  }
}
