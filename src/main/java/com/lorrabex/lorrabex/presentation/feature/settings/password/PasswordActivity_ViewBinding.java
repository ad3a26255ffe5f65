/*
 * Connects PasswordActivity to its layout: the constructor looks up every annotated view by id
 * under a root view, stores each on the activity, and hooks a TextWatcher to each of the two
 * password fields. The watchers pass onTextChanged to the activity's onNewPasswordChanged and
 * onCurrentPasswordChanged handlers. It keeps the two field views and their watchers so unbind can
 * detach them after clearing every activity field. Binding must happen before the activity touches
 * its views, and unbind may run only once per instance.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;
import com.wang.avi.AVLoadingIndicatorView;

public class PasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private PasswordActivity target;

  /**
   * New-password field, kept so its watcher can be removed in unbind.
   */
  private View view7f0900da;

  /**
   * Watcher on the new-password field.
   */
  private TextWatcher view7f0900daTextWatcher;

  /**
   * Current-password field, kept so its watcher can be removed in unbind.
   */
  private View view7f0900cf;

  /**
   * Watcher on the current-password field.
   */
  private TextWatcher view7f0900cfTextWatcher;

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup must find its view with the given type; the quoted text names the field in the
    // error raised when it cannot.
    target.tvAlphabetical = Utils.findRequiredViewAsType(source, R.id.tvAlphabetical_AP, "field 'tvAlphabetical'", TextView.class);
    target.tvCharacters = Utils.findRequiredViewAsType(source, R.id.tvCharacters_AP, "field 'tvCharacters'", TextView.class);
    target.tvLowercase = Utils.findRequiredViewAsType(source, R.id.tvLowercase_AP, "field 'tvLowercase'", TextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tvNumbers_AP, "field 'tvNumbers'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tvSpecial_AP, "field 'tvSpecial'", TextView.class);
    target.tvUppercase = Utils.findRequiredViewAsType(source, R.id.tvUppercase_AP, "field 'tvUppercase'", TextView.class);
    // No type check here because vRequirements is declared as a plain View.
    target.vRequirements = Utils.findRequiredView(source, R.id.llRequirements_AP, "field 'vRequirements'");
    target.pbPassword = Utils.findRequiredViewAsType(source, R.id.pbPassword_AP, "field 'pbPassword'", AVLoadingIndicatorView.class);
    target.tvTitleHome = Utils.findRequiredViewAsType(source, R.id.tvTitleHome_TCPL, "field 'tvTitleHome'", TextView.class);
    target.tvDescriptionHome = Utils.findRequiredViewAsType(source, R.id.tvDescriptionHome_TCPL, "field 'tvDescriptionHome'", TextView.class);
    // The view is looked up once and serves both the field and the watcher, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.etNewPassword_AP, "field 'etNewPassword' and method 'onNewPasswordChanged'");
    target.etNewPassword = Utils.castView(view, R.id.etNewPassword_AP, "field 'etNewPassword'", EditText.class);
    // Kept beyond the constructor because the local view variable is reused for the next field.
    view7f0900da = view;
    // Only onTextChanged is used; it fires after each edit with the field's full text, and the
    // other two callbacks do nothing.
    view7f0900daTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onNewPasswordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900daTextWatcher);
    // Same pattern as the new-password field: one lookup for the field, kept view, forwarding
    // watcher.
    view = Utils.findRequiredView(source, R.id.etCurrentPassword_AP, "field 'etCurrentPassword' and method 'onCurrentPasswordChanged'");
    target.etCurrentPassword = Utils.castView(view, R.id.etCurrentPassword_AP, "field 'etCurrentPassword'", EditText.class);
    view7f0900cf = view;
    view7f0900cfTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onCurrentPasswordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0900cfTextWatcher);
    // The remaining views have no listeners and are plain field assignments.
    target.ivTickAlphabetical = Utils.findRequiredViewAsType(source, R.id.ivTickAlphabetical_AP, "field 'ivTickAlphabetical'", ImageView.class);
    target.ivTickChar = Utils.findRequiredViewAsType(source, R.id.ivTickChar_AP, "field 'ivTickChar'", ImageView.class);
    target.ivTickLowercase = Utils.findRequiredViewAsType(source, R.id.ivTickLowercase_AP, "field 'ivTickLowercase'", ImageView.class);
    target.ivTickNumbers = Utils.findRequiredViewAsType(source, R.id.ivTickNumbers_AP, "field 'ivTickNumbers'", ImageView.class);
    target.ivTickSpecial = Utils.findRequiredViewAsType(source, R.id.ivTickSpecial_AP, "field 'ivTickSpecial'", ImageView.class);
    target.ivTickUppercase = Utils.findRequiredViewAsType(source, R.id.ivTickUppercase_AP, "field 'ivTickUppercase'", ImageView.class);
    target.tvContainsAlphabetical = Utils.findRequiredViewAsType(source, R.id.tvContainsAlphabetical_AP, "field 'tvContainsAlphabetical'", TextView.class);
    target.tvContainsCharacters = Utils.findRequiredViewAsType(source, R.id.tvContainsCharacters_AP, "field 'tvContainsCharacters'", TextView.class);
    target.tvContainsLowercase = Utils.findRequiredViewAsType(source, R.id.tvContainsLowercase_AP, "field 'tvContainsLowercase'", TextView.class);
    target.tvContainsNumbers = Utils.findRequiredViewAsType(source, R.id.tvContainsNumbers_AP, "field 'tvContainsNumbers'", TextView.class);
    target.tvContainsSpecial = Utils.findRequiredViewAsType(source, R.id.tvContainsSpecial_AP, "field 'tvContainsSpecial'", TextView.class);
    target.tvContainsUppercase = Utils.findRequiredViewAsType(source, R.id.tvContainsUppercase_AP, "field 'tvContainsUppercase'", TextView.class);
    target.llCharacters = Utils.findRequiredViewAsType(source, R.id.llCharacters_AP, "field 'llCharacters'", LinearLayout.class);
    target.llAlphabetical = Utils.findRequiredViewAsType(source, R.id.llAlphabetical_AP, "field 'llAlphabetical'", LinearLayout.class);
    target.llLowercase = Utils.findRequiredViewAsType(source, R.id.llLowercase_AP, "field 'llLowercase'", LinearLayout.class);
    target.llNumbers = Utils.findRequiredViewAsType(source, R.id.llNumbers_AP, "field 'llNumbers'", LinearLayout.class);
    target.llSpecial = Utils.findRequiredViewAsType(source, R.id.llSpecial_AP, "field 'llSpecial'", LinearLayout.class);
    target.llUppercase = Utils.findRequiredViewAsType(source, R.id.llUppercase_AP, "field 'llUppercase'", LinearLayout.class);
    // vCurrentUnderline is only recoloured, so a plain View lookup is enough.
    target.vCurrentUnderline = Utils.findRequiredView(source, R.id.vCurrentUnderline_AP, "field 'vCurrentUnderline'");
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    // A second unbind on the same instance throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so later calls see the bindings as already gone.
    this.target = null;

    // Every bound field on the activity is nulled, so it no longer holds its views after unbind.
    target.tvAlphabetical = null;
    target.tvCharacters = null;
    target.tvLowercase = null;
    target.tvNumbers = null;
    target.tvSpecial = null;
    target.tvUppercase = null;
    target.vRequirements = null;
    target.pbPassword = null;
    target.tvTitleHome = null;
    target.tvDescriptionHome = null;
    target.etNewPassword = null;
    target.etCurrentPassword = null;
    target.ivTickAlphabetical = null;
    target.ivTickChar = null;
    target.ivTickLowercase = null;
    target.ivTickNumbers = null;
    target.ivTickSpecial = null;
    target.ivTickUppercase = null;
    target.tvContainsAlphabetical = null;
    target.tvContainsCharacters = null;
    target.tvContainsLowercase = null;
    target.tvContainsNumbers = null;
    target.tvContainsSpecial = null;
    target.tvContainsUppercase = null;
    target.llCharacters = null;
    target.llAlphabetical = null;
    target.llLowercase = null;
    target.llNumbers = null;
    target.llSpecial = null;
    target.llUppercase = null;
    target.vCurrentUnderline = null;

    ((TextView) view7f0900da).removeTextChangedListener(view7f0900daTextWatcher);
    // The watchers are removed through the kept view fields, since the activity's own field
    // references are already null.
    view7f0900daTextWatcher = null;
    view7f0900da = null;
    ((TextView) view7f0900cf).removeTextChangedListener(view7f0900cfTextWatcher);
    view7f0900cfTextWatcher = null;
    view7f0900cf = null;

    // The base class's bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
