/*
 * Connects the registration activity's layout to its fields and handler methods, and later undoes
 * that connection. The constructor looks up each required view by id in the source root and
 * assigns it to a field on the target activity. Views that carry listeners are also kept in
 * private fields. Click listeners forward to the activity's click handlers, and text watchers pass
 * each new text to its change handler. unbind() clears every target field, removes exactly the
 * listeners and watchers that were added, and then calls the base class. Each instance can be
 * unbound only once.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.email;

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
import com.wang.avi.AVLoadingIndicatorView;

public class RegistrationEmailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind(); a null value here is how a second unbind() call is
   * detected.
   */
  private RegistrationEmailActivity target;

  /**
   * Each View field below keeps a listener-bearing view so that unbind() can detach its listener
   * without looking the view up again.
   */
  private View view7f0b01b1;

  private View view7f0b0202;

  private View view7f0b01ba;

  /**
   * Each TextWatcher field below keeps the exact instance that was added, because
   * removeTextChangedListener only removes that same object.
   */
  private TextWatcher view7f0b01ba_0;

  private View view7f0b00ea;

  private TextWatcher view7f0b00ea_1;

  private View view7f0b00ed;

  private TextWatcher view7f0b00ed_2;

  private View view7f0b00fc;

  private TextWatcher view7f0b00fc_4;

  /**
   * The back view gets only a click listener and no field on the target, so this field is its only
   * reference.
   */
  private View view7f0b0138;

  @UiThread
  public RegistrationEmailActivity_ViewBinding(RegistrationEmailActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationEmailActivity_ViewBinding(final RegistrationEmailActivity target, View source) {
    // The base class binds its own fields and listeners first; unbind() reverses this by calling
    // super.unbind() last.
    super(target, source);

    this.target = target;

    // Scratch variables reused for each view that needs both a target field and a listener.
    View view;
    TextWatcher textWatcher;
    // findRequiredView fails with the given description if the id is missing from source. The ll*
    // fields get a plain View with no cast.
    target.llRequirements = Utils.findRequiredView(source, R.id.rlRequirements_ARE, "field 'llRequirements'");
    target.tvCharacters = Utils.findRequiredViewAsType(source, R.id.tvCharacters_ARE, "field 'tvCharacters'", TextView.class);
    target.tvContainsCharacters = Utils.findRequiredViewAsType(source, R.id.tvContainsCharacters_ARE, "field 'tvContainsCharacters'", TextView.class);
    target.llCharacters = Utils.findRequiredView(source, R.id.llCharacters_ARE, "field 'llCharacters'");
    target.ivCharacters = Utils.findRequiredViewAsType(source, R.id.ivCharacters_ARE, "field 'ivCharacters'", ImageView.class);
    target.tvLowercase = Utils.findRequiredViewAsType(source, R.id.tvLowercase_ARE, "field 'tvLowercase'", TextView.class);
    target.tvContainsLowercase = Utils.findRequiredViewAsType(source, R.id.tvContainsLowercase_ARE, "field 'tvContainsLowercase'", TextView.class);
    target.llLowercase = Utils.findRequiredView(source, R.id.llLowercase_ARE, "field 'llLowercase'");
    target.ivLowercase = Utils.findRequiredViewAsType(source, R.id.ivLowercase_ARE, "field 'ivLowercase'", ImageView.class);
    target.tvUppercase = Utils.findRequiredViewAsType(source, R.id.tvUppercase_ARE, "field 'tvUppercase'", TextView.class);
    target.tvContainsUppercase = Utils.findRequiredViewAsType(source, R.id.tvContainsUppercase_ARE, "field 'tvContainsUppercase'", TextView.class);
    target.llUppercase = Utils.findRequiredView(source, R.id.llUppercase_ARE, "field 'llUppercase'");
    target.ivUppercase = Utils.findRequiredViewAsType(source, R.id.ivUppercase_ARE, "field 'ivUppercase'", ImageView.class);
    target.tvNumbers = Utils.findRequiredViewAsType(source, R.id.tvNumbers_ARE, "field 'tvNumbers'", TextView.class);
    target.tvContainsNumbers = Utils.findRequiredViewAsType(source, R.id.tvContainsNumbers_ARE, "field 'tvContainsNumbers'", TextView.class);
    target.llNumbers = Utils.findRequiredView(source, R.id.llNumbers_ARE, "field 'llNumbers'");
    target.ivNumbers = Utils.findRequiredViewAsType(source, R.id.ivNumbers_ARE, "field 'ivNumbers'", ImageView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tvSpecial_ARE, "field 'tvSpecial'", TextView.class);
    target.tvContainsSpecial = Utils.findRequiredViewAsType(source, R.id.tvContainsSpecial_ARE, "field 'tvContainsSpecial'", TextView.class);
    target.llSpecial = Utils.findRequiredView(source, R.id.llSpecial_ARE, "field 'llSpecial'");
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.ivSpecial_ARE, "field 'ivSpecial'", ImageView.class);
    target.tvAlphabetical = Utils.findRequiredViewAsType(source, R.id.tvAlphabetical_ARE, "field 'tvAlphabetical'", TextView.class);
    target.tvContainsAlphabetical = Utils.findRequiredViewAsType(source, R.id.tvContainsAlphabetical_ARE, "field 'tvContainsAlphabetical'", TextView.class);
    target.llAlphabetical = Utils.findRequiredView(source, R.id.llAlphabetical_ARE, "field 'llAlphabetical'");
    target.ivAlphabetical = Utils.findRequiredViewAsType(source, R.id.ivAlphabetical_ARE, "field 'ivAlphabetical'", ImageView.class);
    target.pbLogin = Utils.findRequiredViewAsType(source, R.id.pbLogin_ARE, "field 'pbLogin'", AVLoadingIndicatorView.class);
    // The error text is both a field and a click target, so it is found once, cast to TextView for
    // the field, and kept as a View for unbinding.
    view = Utils.findRequiredView(source, R.id.tvErrorMessage_ARE, "field 'tvError' and method 'onMessageClick'");
    target.tvError = Utils.castView(view, R.id.tvErrorMessage_ARE, "field 'tvError'", TextView.class);
    view7f0b01b1 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // posted back to the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClick();
      }
    });
    target.tvRegisterLabel = Utils.findRequiredViewAsType(source, R.id.tvRegisterLabel_ARE, "field 'tvRegisterLabel'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister_ARE, "field 'tvRegister'", TextView.class);
    // The register card's clicks go to onRegisterClick; the same debouncing applies, in addition
    // to any guard inside the handler.
    view = Utils.findRequiredView(source, R.id.cvRegister_ARE, "field 'cvRegister' and method 'onRegisterClick'");
    target.cvRegister = Utils.castView(view, R.id.cvRegister_ARE, "field 'cvRegister'", CardView.class);
    view7f0b0202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.etFirstName_ARE, "field 'etFirstName' and method 'onFirstNameChanged'");
    target.etFirstName = Utils.castView(view, R.id.etFirstName_ARE, "field 'etFirstName'", EditText.class);
    view7f0b01ba = view;
    // Only onTextChanged forwards. The handler receives the full current text after every edit,
    // including text set from code, while the other two callbacks do nothing.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onFirstNameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    // Stored so that unbind() can remove this watcher instance.
    view7f0b01ba_0 = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    // The handler name onLasNameChanged is used exactly as it stands on the activity.
    view = Utils.findRequiredView(source, R.id.etLastName_ARE, "field 'etLastName' and method 'onLasNameChanged'");
    target.etLastName = Utils.castView(view, R.id.etLastName_ARE, "field 'etLastName'", EditText.class);
    view7f0b00ea = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onLasNameChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    view7f0b00ea_1 = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.etEmail_ARE, "field 'etEmail' and method 'onEmailChanged'");
    target.etEmail = Utils.castView(view, R.id.etEmail_ARE, "field 'etEmail'", EditText.class);
    view7f0b00ed = view;
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onEmailChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    view7f0b00ed_2 = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    // The password field is the only view here that gets both a click listener and a text watcher,
    // and unbind() removes both.
    view = Utils.findRequiredView(source, R.id.etPassword_ARE, "field 'etPassword', method 'onPasswordClick', and method 'onPasswordChanged'");
    target.etPassword = Utils.castView(view, R.id.etPassword_ARE, "field 'etPassword'", EditText.class);
    view7f0b00fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordClick();
      }
    });
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onPasswordChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    view7f0b00fc_4 = textWatcher;
    ((TextView) view).addTextChangedListener(textWatcher);
    view = Utils.findRequiredView(source, R.id.ivBack_ARE, "method 'onBackClick'");
    view7f0b0138 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local allows the field to be nulled first while the local is used to
    // clear the activity's fields.
    RegistrationEmailActivity target = this.target;
    // Calling unbind() twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the activity's view fields keeps it from holding views after unbinding; any use of
    // them afterwards gives a NullPointerException.
    target.llRequirements = null;
    target.tvCharacters = null;
    target.tvContainsCharacters = null;
    target.llCharacters = null;
    target.ivCharacters = null;
    target.tvLowercase = null;
    target.tvContainsLowercase = null;
    target.llLowercase = null;
    target.ivLowercase = null;
    target.tvUppercase = null;
    target.tvContainsUppercase = null;
    target.llUppercase = null;
    target.ivUppercase = null;
    target.tvNumbers = null;
    target.tvContainsNumbers = null;
    target.llNumbers = null;
    target.ivNumbers = null;
    target.tvSpecial = null;
    target.tvContainsSpecial = null;
    target.llSpecial = null;
    target.ivSpecial = null;
    target.tvAlphabetical = null;
    target.tvContainsAlphabetical = null;
    target.llAlphabetical = null;
    target.ivAlphabetical = null;
    target.pbLogin = null;
    target.tvError = null;
    target.tvRegisterLabel = null;
    target.tvRegister = null;
    target.cvRegister = null;
    target.etFirstName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etPassword = null;

    // Detaching listeners drops the anonymous listener objects, each of which holds a reference to
    // the activity through target.
    view7f0b01b1.setOnClickListener(null);
    view7f0b01b1 = null;
    view7f0b0202.setOnClickListener(null);
    view7f0b0202 = null;
    ((TextView) view7f0b01ba).removeTextChangedListener(view7f0b01ba_0);
    view7f0b01ba_0 = null;
    view7f0b01ba = null;
    ((TextView) view7f0b00ea).removeTextChangedListener(view7f0b00ea_1);
    view7f0b00ea_1 = null;
    view7f0b00ea = null;
    ((TextView) view7f0b00ed).removeTextChangedListener(view7f0b00ed_2);
    view7f0b00ed_2 = null;
    view7f0b00ed = null;
    // The password field had two registrations, so both the click listener and its watcher are
    // removed before the reference is dropped.
    view7f0b00fc.setOnClickListener(null);
    ((TextView) view7f0b00fc).removeTextChangedListener(view7f0b00fc_4);
    view7f0b00fc_4 = null;
    view7f0b00fc = null;
    view7f0b0138.setOnClickListener(null);
    view7f0b0138 = null;

    // The base class is unbound last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
