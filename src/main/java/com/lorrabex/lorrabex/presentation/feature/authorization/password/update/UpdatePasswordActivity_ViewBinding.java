/*
 * Wires the views of the update-password screen into fields of an UpdatePasswordActivity, hooks
 * its two inputs to activity methods, and undoes all of it on unbind. The constructor finds each
 * view by id under a root view through ButterKnife's Utils, which throws if a required view is
 * missing or has the wrong type, and assigns it straight to the activity's fields. Clicks on the
 * update card go to onUpdateClick through a debouncing listener, and every text change in the
 * password field goes to onNewPasswordChanged. The listener and the watcher are kept in fields so
 * unbind can detach exactly those objects, and unbind may run only once, after the constructor.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.update;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity_ViewBinding;

public class UpdatePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; it is nulled by unbind, which is how a second unbind is
   * detected.
   */
  private UpdatePasswordActivity target;

  /**
   * Update card view, kept so unbind can clear its click listener.
   */
  private View cvUpdateView;

  /**
   * Password field and the watcher added to it, kept so unbind removes this watcher and no other.
   */
  private View etPasswordView;
  private TextWatcher etPasswordTextWatcher;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout; the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    // The base binding handles the fields it declares before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup names its field in the description, so a missing or mistyped view fails with a
    // message that points at that field.
    target.tvAlphabetical = Utils.findRequiredViewAsType(source, R.id.tvAlphabetical_AUP, "field 'tvAlphabetical'", TextView.class);
    target.tvContainsAlphabetical = Utils.findRequiredViewAsType(source, R.id.tvContainsAlphabetical_AUP, "field 'tvContainsAlphabetical'", TextView.class);
    target.tvCharacters = Utils.findRequiredViewAsType(source, R.id.tvCharacters_AUP, "field 'tvCharacters'", TextView.class);
    target.tvContainsCharacters = Utils.findRequiredViewAsType(source, R.id.tvContainsCharacters_AUP, "field 'tvContainsCharacters'", TextView.class);
    target.tvLowercase = Utils.findRequiredViewAsType(source, R.id.tvLowercase_AUP, "field 'tvLowercase'", TextView.class);
    target.tvContainsLowercase = Utils.findRequiredViewAsType(source, R.id.tvContainsLowercase_AUP, "field 'tvContainsLowercase'", TextView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tvNumbers_AUP, "field 'tvNumbers'", TextView.class);
    target.tvContainsNumbers = Utils.findRequiredViewAsType(source, R.id.tvContainsNumbers_AUP, "field 'tvContainsNumbers'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tvSpecial_AUP, "field 'tvSpecial'", TextView.class);
    target.tvContainsSpecial = Utils.findRequiredViewAsType(source, R.id.tvContainsSpecial_AUP, "field 'tvContainsSpecial'", TextView.class);
    target.tvUppercase = Utils.findRequiredViewAsType(source, R.id.tvUppercase_AUP, "field 'tvUppercase'", TextView.class);
    target.tvContainsUppercase = Utils.findRequiredViewAsType(source, R.id.tvContainsUppercase_AUP, "field 'tvContainsUppercase'", TextView.class);
    target.vRequirements = Utils.findRequiredView(source, R.id.rlRequirements_AUP, "field 'vRequirements'");
    target.vRequirementsContainer = Utils.findRequiredView(source, R.id.rlRequirementsContainer_AUO, "field 'vRequirementsContainer'");
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate_AUP, "field 'tvUpdate'", TextView.class);
    // The view is fetched once as a plain View to attach the listener, then cast to CardView for
    // the field.
    view = Utils.findRequiredView(source, R.id.cvUpdate_AUP, "field 'cvUpdate' and method 'onUpdateClick'");
    target.cvUpdate = Utils.castView(view, R.id.cvUpdate_AUP, "field 'cvUpdate'", CardView.class);
    cvUpdateView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before its posted
    // reset runs, so a fast double tap calls onUpdateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.etPassword_AUP, "field 'etPassword' and method 'onNewPasswordChanged'");
    target.etPassword = Utils.castView(view, R.id.etPassword_AUP, "field 'etPassword'", EditText.class);
    etPasswordView = view;
    // Only onTextChanged forwards, and it passes the whole current text rather than the changed
    // span: typing "b" after "a" sends "ab".
    etPasswordTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onNewPasswordChanged(p0);
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etPasswordTextWatcher);
    // Row containers, their status icons and the title texts get no listeners, so unbind only
    // needs to null them.
    target.llAlphabetical = Utils.findRequiredView(source, R.id.llAlphabetical_AUP, "field 'llAlphabetical'");
    target.llCharacters = Utils.findRequiredView(source, R.id.llCharacters_AUP, "field 'llCharacters'");
    target.llLowercase = Utils.findRequiredView(source, R.id.llLowercase_AUP, "field 'llLowercase'");
    target.llNumbers = Utils.findRequiredView(source, R.id.llNumbers_AUP, "field 'llNumbers'");
    target.llSpecial = Utils.findRequiredView(source, R.id.llSpecial_AUP, "field 'llSpecial'");
    target.llUppercase = Utils.findRequiredView(source, R.id.llUppercase_AUP, "field 'llUppercase'");
    target.ivCharacters = Utils.findRequiredViewAsType(source, R.id.ivCharacters_AUP, "field 'ivCharacters'", ImageView.class);
    target.ivAlphabetical = Utils.findRequiredViewAsType(source, R.id.ivAlphabetical_AUP, "field 'ivAlphabetical'", ImageView.class);
    target.ivLowercase = Utils.findRequiredViewAsType(source, R.id.ivLowercase_AUP, "field 'ivLowercase'", ImageView.class);
    target.ivUppercase = Utils.findRequiredViewAsType(source, R.id.ivUppercase_AUP, "field 'ivUppercase'", ImageView.class);
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.ivSpecial_AUP, "field 'ivSpecial'", ImageView.class);
    target.ivNumbers = Utils.findRequiredViewAsType(source, R.id.ivNumbers_AUP, "field 'ivNumbers'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle_AUP, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle_AUP, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the old views be collected and makes later use fail on a
    // null reference instead of touching a dead layout.
    target.tvAlphabetical = null;
    target.tvContainsAlphabetical = null;
    target.tvCharacters = null;
    target.tvContainsCharacters = null;
    target.tvLowercase = null;
    target.tvContainsLowercase = null;
    target.tvNumbers = null;
    target.tvContainsNumbers = null;
    target.tvSpecial = null;
    target.tvContainsSpecial = null;
    target.tvUppercase = null;
    target.tvContainsUppercase = null;
    target.vRequirements = null;
    target.vRequirementsContainer = null;
    target.tvUpdate = null;
    target.cvUpdate = null;
    target.etPassword = null;
    target.llAlphabetical = null;
    target.llCharacters = null;
    target.llLowercase = null;
    target.llNumbers = null;
    target.llSpecial = null;
    target.llUppercase = null;
    target.ivCharacters = null;
    target.ivAlphabetical = null;
    target.ivLowercase = null;
    target.ivUppercase = null;
    target.ivSpecial = null;
    target.ivNumbers = null;
    target.tvTitle = null;
    target.tvSubTitle = null;

    // Both the anonymous listener and the watcher capture target, so detaching them drops the
    // views' last references to the activity.
    cvUpdateView.setOnClickListener(null);
    cvUpdateView = null;
    ((TextView) etPasswordView).removeTextChangedListener(etPasswordTextWatcher);
    etPasswordTextWatcher = null;
    etPasswordView = null;

    // The superclass clears its own bindings last, after this class has released everything it
    // added.
    super.unbind();
  }
}
