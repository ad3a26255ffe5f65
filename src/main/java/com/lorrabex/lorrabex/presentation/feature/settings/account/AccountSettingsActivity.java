/*
 * Shows the user's first name, last name and email on an account settings screen and passes every
 * edit and click on to IAccountSettingsPresenter. The presenter answers through the
 * IAccountSettingsView methods here: filling fields, colouring the underline views red or grey to
 * mark errors, fading the progress indicator, enabling the toolbar done item and navigating. The
 * done item exists only after the options menu has been prepared, so enableDone has no effect
 * before then. A finished edit goes back to the calling screen as a User extra with RESULT_OK, and
 * logout is confirmed in a dialog before the presenter is told.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.account;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.settings.account.contract.IAccountSettingsPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.account.contract.IAccountSettingsView;
import com.lorrabex.lorrabex.presentation.feature.settings.password.PasswordActivity;
import com.lorrabex.lorrabex.presentation.util.StringUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class AccountSettingsActivity extends BaseActivity<AccountSettingsPresenterFactory, IAccountSettingsPresenter>
        implements IAccountSettingsView {

  @BindView(R.id.pbSettings_AAS)
  AVLoadingIndicatorView pbSettings;
  @BindView(R.id.tvProfileLetters_AAS)
  TextView tvProfileLetters;
  @BindView(R.id.flProfileCircle_AAS)
  FrameLayout flProfileCircle;
  @BindView(R.id.etFirstName_AAS)
  EditText etFirstName;
  @BindView(R.id.vFirstNameLine_AAS)
  View vFirstNameLine;
  @BindView(R.id.etLastName_AAS)
  EditText etLastName;
  @BindView(R.id.vLasttNameLine_AAS)
  View vLastNameLine;
  @BindView(R.id.etEmail_AAS)
  EditText etEmail;
  @BindView(R.id.vEmailLine_AAS)
  View vEmailLine;
  @BindView(R.id.tvEmailError_AAS)
  TextView tvEmailError;
  @BindView(R.id.tvAccountLabel_AAS)
  TextView tvAccountLabel;
  @BindView(R.id.tvFirstNameLabel_AAS)
  TextView tvFirstNameLabel;
  @BindView(R.id.tvLastNameLabel_AAS)
  TextView tvLastNameLabel;
  @BindView(R.id.tvEmailLabel_AAS)
  TextView tvEmailLabel;
  @BindView(R.id.tvPasswordLabel_AAS)
  TextView tvPasswordLabel;
  @BindView(R.id.rlPassword_AAS)
  RelativeLayout rlPassword;
  @BindView(R.id.tvLogout_AAS)
  TextView tvLogout;
  @BindView(R.id.clContent_AAS)
  ConstraintLayout clContent_AAS;
  @BindView(R.id.tvTitleHome_TCPL)
  TextView tvTitleHome;
  @BindView(R.id.tvDescriptionHome_TCPL)
  TextView tvDescriptionHome;

  /**
   * Cached in onPrepareOptionsMenu; it stays null until the menu is prepared, which is why
   * enableDone checks it.
   */
  private MenuItem mDoneItem;

  @Override
  protected int getToolbarId() {
    return R.id.toolbar;
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_account_settings;
  }

  @Override
  protected void initializeUi() {
    super.initializeUi();
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayHomeAsUpEnabled(true);
      // Replaces the default up arrow with the app's back drawable.
      actionBar.setHomeAsUpIndicator(
              ContextCompat.getDrawable(this, R.drawable.drawable_back));
    }
    // This takes effect only if the menu has already been prepared; otherwise enableDone returns
    // early because mDoneItem is null.
    enableDone(false);
  }

  @Override
  protected void initLocalization() {
    super.initLocalization();
    // Each label comes from the application's localized string lookup by key rather than from
    // Android string resources.
    tvTitleHome.setText(LorrabexApplication.getLocalizedString("account"));
    tvDescriptionHome.setText(LorrabexApplication.getLocalizedString("your_personal_details"));
    tvLogout.setText(LorrabexApplication.getLocalizedString("logout"));
    tvAccountLabel.setText(LorrabexApplication.getLocalizedString("account_details"));
    tvFirstNameLabel.setText(LorrabexApplication.getLocalizedString("first_name"));
    tvLastNameLabel.setText(LorrabexApplication.getLocalizedString("last_name"));
    tvEmailLabel.setText(LorrabexApplication.getLocalizedString("email"));
    tvPasswordLabel.setText(LorrabexApplication.getLocalizedString("password"));
  }

  @Override
  protected void initBranding() {
    super.initBranding();
    // Set after super.initBranding, so this black title colour is the last one applied.
    tvTitleHome.setTextColor(ContextCompat.getColor(this, R.color.black));
  }

  @Override
  public void setSsoOnly(boolean isSsoOnly) {
    // This only hides the password row; false leaves its visibility unchanged, so this method
    // cannot bring the row back.
    if (isSsoOnly) {
      rlPassword.setVisibility(View.GONE);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.done, menu);
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Logs one screen view per onCreate, so an activity recreated after a configuration change
    // logs the screen again.
    setAnalytics();
  }

  private void setAnalytics() {
    LorrabexApplication application = (LorrabexApplication) getApplication();
    new AnalyticsHelper(this, application, this).LogScreenview("Account Details screen");
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Fetched again each time the menu is prepared, so mDoneItem points at the current menu's
    // item; SRC_IN tints the icon black while keeping its shape.
    mDoneItem = menu.findItem(R.id.iMenuDone);
    menu.findItem(R.id.iMenuDone).getIcon()
            .setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The done tap reaches the presenter before the keyboard is hidden; every item, done included,
    // is then passed to super.
    if (item.getItemId() == R.id.iMenuDone) {
      getPresenter().onDoneClick();
      hideKeyboard();
    }
    return super.onOptionsItemSelected(item);
  }

  @OnClick(R.id.rlPassword_AAS) void onPasswordClick() {
    getPresenter().onPasswordClick();
  }

  /**
   * ButterKnife's text watcher fires on user edits and also on programmatic setText, so
   * setFirstName, setLastName and setEmail send their values back to the presenter too.
   */
  @OnTextChanged(R.id.etFirstName_AAS) void onFirstNameChanged(CharSequence firstName) {
    getPresenter().onFirstNameChanged(firstName.toString());
  }

  @OnTextChanged(R.id.etLastName_AAS) void onLastNameChanged(CharSequence lastName) {
    getPresenter().onLastNameChanged(lastName.toString());
  }

  @OnTextChanged(R.id.etEmail_AAS) void onEmailChanged(CharSequence email) {
    getPresenter().onEmailChanged(email.toString());
  }

  @Override public void showProgress() {
    // Hides the keyboard, then fades the indicator to full opacity over 400 ms; hideProgress fades
    // it to zero, which leaves it in the layout but invisible.
    hideKeyboard();
    pbSettings.animate().alpha(1.0f).setDuration(400).start();
  }

  @OnClick(R.id.tvLogout_AAS) void onLogoutClick() {
    // Only the positive button calls the presenter; the negative one just dismisses the dialog.
    // Both button labels are upper-cased localized strings.
    new AlertDialog.Builder(this).setPositiveButton(
            LorrabexApplication.getLocalizedString("confirm").toUpperCase(),
            (dialog, which) -> getPresenter().onLogoutClick())
            .setNegativeButton(LorrabexApplication.getLocalizedString("cancel").toUpperCase(),
                    (dialog, which) -> dialog.dismiss())
            .setTitle(LorrabexApplication.getLocalizedString("logout"))
                    .setMessage(LorrabexApplication.getLocalizedString("logout_description"))
            .create()
            .show();
  }

  @Override public void hideProgress() {
    pbSettings.animate().alpha(0f).setDuration(400).start();
  }

  @Override public void showMessage(String message) {
    // The snackbar is anchored to the screen's content layout.
    Snackbar.make(findViewById(R.id.clContent_AAS), message, Snackbar.LENGTH_SHORT).show();
  }

  @Override public void navigateToPassword(User user) {
    Intent intent = new Intent(AccountSettingsActivity.this, PasswordActivity.class);
    // The user is passed under the extra_parcelable key, the same key that navigateBack uses for
    // its result.
    intent.putExtra("extra_parcelable", user);
    startActivity(intent);
  }

  @Override public void navigateBack(User user) {
    // Returns the edited user to the caller with RESULT_OK and closes this screen.
    Intent result = new Intent();
    result.putExtra("extra_parcelable", user);
    setResult(RESULT_OK, result);
    finish();
  }

  @Override public void setEmail(String email) {
    etEmail.setText(email);
    // Once the email is filled in, focus moves away from the input fields.
    clearFocus();
  }

  @Override public void showFirstNameError(boolean show) {
    if (show) {
      vFirstNameLine.setBackgroundColor(ContextCompat.getColor(this, R.color.orangeyRed));
    } else {
      vFirstNameLine.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));
    }
  }

  @Override public void showLastNameError(boolean show) {
    if (show) {
      vLastNameLine.setBackgroundColor(ContextCompat.getColor(this, R.color.orangeyRed));
    } else {
      vLastNameLine.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));
    }
  }

  @Override public void showEmailErrorHighlight(boolean show) {
    if (show) {
      vEmailLine.setBackgroundColor(ContextCompat.getColor(this, R.color.orangeyRed));
    } else {
      vEmailLine.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));
    }
  }

  /**
   * Unlike showEmailErrorHighlight, which only recolours the underline, this also shows or hides
   * the email error text.
   */
  @Override public void showEmailError(boolean show) {
    if (show) {
      tvEmailError.setVisibility(View.VISIBLE);
      vEmailLine.setBackgroundColor(ContextCompat.getColor(this, R.color.orangeyRed));
    } else {
      tvEmailError.setVisibility(View.GONE);
      vEmailLine.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));
    }
  }

  @Override public void enableDone(boolean enable) {
    // Before onPrepareOptionsMenu has run there is no item to change, so the call is dropped.
    if (mDoneItem == null) {
      return;
    }
    mDoneItem.setEnabled(enable);
  }

  @Override public void setLastName(String lastName) {
    etLastName.setText(lastName);
  }

  @Override public void setFirstName(String firstName) {
    etFirstName.setText(firstName);
  }

  @Override public void setProfileLetters(String profileLetters) {
    // Upper-cases the letters, so jd becomes JD; a null string would throw here.
    tvProfileLetters.setText(profileLetters.toUpperCase());
  }

  @Override public void setProfileColorIndex(String color) {
    // Tints the circle's background drawable with the colour StringUtil returns for the given
    // string; SRC_IN keeps the drawable's shape.
    flProfileCircle.getBackground()
            .setColorFilter(StringUtil.getColor(color), PorterDuff.Mode.SRC_IN);
  }

  @Override
  public void onLogout(RegistrationDetails registrationDetails) {
    // Hands the registration details to the base activity's logout handling.
    onActionLogout(registrationDetails);
  }

  /**
   * Hides the keyboard, keeps the soft keyboard hidden for this window and moves focus to the
   * account label. The label must be focusable in touch mode before it can take focus.
   */
  private void clearFocus() {
    super.hideKeyboard();
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    tvAccountLabel.setFocusableInTouchMode(true);
    tvAccountLabel.requestFocus();
  }
}
