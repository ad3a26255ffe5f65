/*
 * Runs the screen where a user types a program code to register. Code edits and clicks go to the
 * presenter, which answers through the view methods here: enabling or greying the register button,
 * fading a progress indicator, showing a code or offline error, revealing a conflict panel with
 * continue and start-over choices, or moving the home activity to the new program. The layout is
 * chosen in onCreate, and the bound views are then used by initUi, initLocalization and the
 * callbacks.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.registration;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.program.model.RegisterCode;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseFragment;
import com.lorrabex.lorrabex.presentation.base.ViewNavigationActivity;
import com.lorrabex.lorrabex.presentation.feature.programs.home.HomeNavigation;
import com.lorrabex.lorrabex.presentation.feature.programs.registration.contract.IProgramRegistrationPresenter;
import com.lorrabex.lorrabex.presentation.feature.programs.registration.contract.IProgramRegistrationView;
import com.lorrabex.lorrabex.presentation.widget.VerificationEditText;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

public class ProgramRegistrationFragment extends BaseFragment<ProgramRegistrationPresenterFactory,
    IProgramRegistrationPresenter> implements IProgramRegistrationView,
    VerificationEditText.OnCodeChangedListener {

  @BindView(R.id.vetCode_FNP)
  VerificationEditText vetCode;

  @BindView(R.id.tvCodeError_FNP)
  TextView tvCodeError;

  @BindView(R.id.tvNetworkError_FNP)
  TextView tvNetworkError;

  @BindView(R.id.tvRegister_FNP)
  TextView tvRegister;

  @BindView(R.id.cvRegister_FNP)
  CardView cvRegister;

  @BindView(R.id.pbRegister_FNP)
  AVLoadingIndicatorView pbRegister;

  @BindView(R.id.incProgramConflict_FNP)
  View incProgramConflict;

  @BindView(R.id.tvRegisterLabel_FNP)
  TextView tvRegisterLabel;

  @BindView(R.id.tvTitle_FARP)
  TextView tvTitleRestart;

  @BindView(R.id.tvDescription_FARP)
  TextView tvDescription;

  @BindView(R.id.tvContinue_FARP)
  TextView tvContinue;

  @BindView(R.id.tvRestart_FARP)
  TextView tvRestart;

  /**
   * Arguments are an empty bundle, and the presenter factory does not read them.
   */
  public static ProgramRegistrationFragment newInstance() {
    Bundle args = new Bundle();
    ProgramRegistrationFragment fragment = new ProgramRegistrationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Texts come from the application's localized strings by key; the register and start-over labels
   * are upper-cased after lookup.
   */
  @Override protected void initLocalization() {
    super.initLocalization();
    tvRegisterLabel.setText(LorrabexApplication.getLocalizedString("register_new_program_tip"));
    tvRegister.setText(LorrabexApplication.getLocalizedString("register").toUpperCase());
    tvTitleRestart.setText(LorrabexApplication.getLocalizedString("already_enrolled"));
    tvDescription.setText(LorrabexApplication.getLocalizedString("decission_program_question"));
    tvContinue.setText(LorrabexApplication.getLocalizedString("continue_upper"));
    tvRestart.setText(LorrabexApplication.getLocalizedString("start_over").toUpperCase());
    tvNetworkError.setText(LorrabexApplication.getLocalizedString("oops_offline"));
  }

  @Override protected void initBranding() {
    super.initBranding();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_new_program);
  }

  /**
   * Going offline hides the code error so only the offline message shows; coming back online hides
   * the offline message but does not bring back an earlier code error.
   */
  @Override public void onNetworkChange(boolean isConnected) {
    super.onNetworkChange(isConnected);
    if (isConnected) {
      tvNetworkError.setVisibility(View.GONE);
    } else {
      tvCodeError.setVisibility(View.GONE);
      tvNetworkError.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Registering here makes each code edit reach onCodeChanged and so the presenter.
   */
  @Override protected void initUi() {
    super.initUi();
    vetCode.setOnCodeChangedListener(this);
  }

  /**
   * Fades the indicator's alpha over 400 ms instead of changing its visibility; hideProgress runs
   * the same animation back to 0.
   */
  @Override public void showProgress() {
    pbRegister.animate().setDuration(400l).alpha(1).start();
  }

  @Override public void hideProgress() {
    pbRegister.animate().setDuration(400l).alpha(0).start();
  }

  @Override public void showMessage(String message) {
    if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Acts only when the host activity implements HomeNavigation; otherwise the call does nothing.
   * The active list is refreshed and shown with position 0 focused, then the new program's
   * trainings are opened using its id as a string; requireNonNull throws if the fragment has no
   * activity.
   */
  @Override public void navigateToNewProgram(RegisterCode item) {
    if (getBaseActivity() instanceof HomeNavigation) {
      ((HomeNavigation) getBaseActivity()).refreshActivePrograms();
      ((HomeNavigation) getBaseActivity()).navigateToActivePrograms();
      ((HomeNavigation) getBaseActivity()).focusOnProgram(0);
      new ViewNavigationActivity().navigateToProgramTrainings(
          String.valueOf(item.getProgramId()), Objects.requireNonNull(getActivity()));
    }
  }

  @Override public void navigateToRestartProgram() {
    incProgramConflict.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.tvContinue_FARP) void onContinueClick() {
    getPresenter().onContinueClick();
  }

  @OnClick(R.id.tvRestart_FARP) void onRestartClick() {
    getPresenter().onStartOverClick();
  }

  /**
   * Hiding the offline message keeps the two errors from showing at once; the code field stays
   * highlighted until hideCodeError clears it.
   */
  @Override public void showCodeError(String message) {
    tvCodeError.setText(message);
    tvCodeError.setVisibility(View.VISIBLE);
    tvNetworkError.setVisibility(View.GONE);
    vetCode.setTextColor(R.color.scarlet);
    vetCode.setHighlighted(true);
  }

  @Override public void hideCodeError() {
    tvCodeError.setVisibility(View.GONE);
    vetCode.setTextColor(R.color.black);
    vetCode.setHighlighted(false);
  }

  @OnClick(R.id.cvRegister_FNP) void onRegisterClick() {
    getPresenter().onRegisterClick();
    getBaseActivity().hideKeyboard();
  }

  /**
   * Tints the card as well as toggling enabled, so the button's look matches whether clicks are
   * accepted; the disabled state uses btn_card_disabled.
   */
  @Override public void enableRegisterButton() {
    cvRegister.setCardBackgroundColor(
        ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.btn_card));
    cvRegister.setEnabled(true);
  }

  @Override public void disableRegisterButton() {
    cvRegister.setCardBackgroundColor(
        ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.btn_card_disabled));
    cvRegister.setEnabled(false);
  }

  /**
   * Assumes the code widget's first child is an EditText; focusing it and forcing the soft input
   * lets the user type at once. Any other first child would make the cast fail.
   */
  @Override public void showKeyboard() {
    EditText editText = (EditText) vetCode.getChildAt(0);
    editText.requestFocus();
    InputMethodManager imgr = (InputMethodManager) Objects.requireNonNull(getActivity())
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    imgr.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
  }

  @Override public void onPause() {
    super.onPause();
    // The keyboard is hidden whenever the fragment pauses, so it is not left open once the screen
    // goes to the background.
    hideKeyboard();
  }

  @Override public void hideOptions() {
    incProgramConflict.setVisibility(View.GONE);
  }

  /**
   * Clears both the widget's own code state and its text; the presenter calls this after a
   * successful registration.
   */
  @Override public void cleanCode() {
    vetCode.cleanCode();
    vetCode.setText("");
  }

  @Override public void focusOnProgram(int adapterPosition) {
    if (getBaseActivity() instanceof HomeNavigation) {
      ((HomeNavigation) getBaseActivity()).focusOnProgram(adapterPosition);
    }
  }

  /**
   * Forwards every change, short or not; the presenter decides whether the length allows
   * registering.
   */
  @Override public void onCodeChanged(String code) {
    getPresenter().onCodeChanged(code);
  }
}
