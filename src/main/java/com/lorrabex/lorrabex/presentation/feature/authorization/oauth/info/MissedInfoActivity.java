/*
 * Collects a first name, last name and email, and passes each edit, the register tap and back
 * navigation to the presenter. Through the IMissedInfoView methods the presenter can fill the
 * fields, enable the register button, show progress and errors, and move on. It can go either to
 * ProgramsHomeActivity or back to RegistrationOptionsActivity, and both start as a fresh task.
 * Error messages hide themselves through a shared Handler timer.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.contract.IMissedInfoPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.contract.IMissedInfoView;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.presenter.MissedInfoPresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.RegistrationOptionsActivity;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;

public class MissedInfoActivity extends BaseActivity<MissedInfoPresenterFactory, IMissedInfoPresenter> implements IMissedInfoView {

    @BindView(R.id.tvRegisterLabel_AMI)
    TextView tvRegisterLabel;
    @BindView(R.id.etFirstName_AMI)
    EditText etFirstName;
    @BindView(R.id.etLastName_AMI)
    EditText etLastName;
    @BindView(R.id.etEmail_AMI)
    EditText etEmail;
    @BindView(R.id.pbLogin_AMI)
    View pbLogin;
    @BindView(R.id.tvErrorMessage_AMI)
    TextView tvError;
    @BindView(R.id.cvRegister_AMI)
    CardView cvRegister;

    /**
     * One handler for hiding errors; each new error replaces its pending runnable.
     */
    private final Handler messageHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_missed_info;
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();

        // Focus and the keyboard are requested after the base initialization has run.
        showKeyboard();
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();

        // The label and hints come from the application's localized strings, looked up by key.
        tvRegisterLabel.setText(LorrabexApplication.getLocalizedString("email_registration_tip"));
        etFirstName.setHint(LorrabexApplication.getLocalizedString("first_name"));
        etLastName.setHint(LorrabexApplication.getLocalizedString("last_name"));
        etEmail.setHint(LorrabexApplication.getLocalizedString("email"));
    }

    @Override
    public void showProgress() {
        // Progress is faded by alpha, not by visibility; the null check covers calls after the
        // binding has cleared the field.
        if (pbLogin != null)
            pbLogin.animate().setDuration(400).alpha(1).start();
    }

    @Override
    public void hideProgress() {
        if (pbLogin != null)
            pbLogin.animate().setDuration(400).alpha(0).start();
    }

    @OnClick(R.id.ivBack_AMI)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; the presenter's handling replaces the default finish.
        getPresenter().onBackPressed();
    }

    @OnClick(R.id.cvRegister_AMI)
    void onRegisterClick() {
        getPresenter().onRegisterClick();
    }

    /**
     * These three run on every edit through the binding's TextWatchers, and also when
     * setFirstName, setLastName or setEmail fill a field in code.
     */
    @OnTextChanged(R.id.etFirstName_AMI)
    void onFirstNameChanged(CharSequence text) {
        getPresenter().onFirstNameChanged(text.toString());
    }

    @OnTextChanged(R.id.etLastName_AMI)
    void onLastNameChanged(CharSequence text) {
        getPresenter().onLastNameChanged(text.toString());
    }

    @OnTextChanged(R.id.etEmail_AMI)
    void onEmailChanged(CharSequence text) {
        getPresenter().onEmailChanged(text.toString());
    }

    private void showKeyboard() {
        if (etFirstName == null)
            return;

        etFirstName.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard open until the user closes it.
            imm.showSoftInput(etFirstName, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void showError(String message) {
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);

        // Each error hides 4000 ms after it is shown. A second error shown within that window
        // restarts the timer.
        hideMessage();
    }

    private void hideMessage() {
        // The Handler is bound to the looper of the thread that created the activity.
        messageHandler.removeCallbacksAndMessages(null);
        // Example: errors shown at 0 ms and 3000 ms leave the second message visible until 7000
        // ms.
        messageHandler.postDelayed(() -> {
            // The delayed runnable can fire after the binding has cleared the field.
            if (tvError != null)
                tvError.setVisibility(View.GONE);
        }, 4000);
    }

    @Override
    public void showMessage(String message) {
        // unnecessary
    }

    @Override
    public void navigateToDashboard(User user) {
        // Refreshes the application's language setting before the dashboard is started.
        LorrabexApplication.getInstance().updateLanguage();

        Intent intent = new Intent(this, ProgramsHomeActivity.class);
        intent.putExtra("extra_parcelable", user);
        // NEW_TASK with CLEAR_TASK removes this screen and everything below it, so back from the
        // dashboard cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void setEmail(String email) {
        // setText fires the email TextWatcher, so the presenter's onEmailChanged also runs for
        // this value.
        etEmail.setText(email);
    }

    @Override
    public void enableRegister(boolean enable) {
        cvRegister.setEnabled(enable);
        // The enabled state and the card color change together; the disabled state uses
        // btn_card_disabled.
        cvRegister.setCardBackgroundColor(enable
                ? ContextCompat.getColor(this, R.color.btn_card)
                : ContextCompat.getColor(this, R.color.btn_card_disabled));
    }

    @Override
    public void goBack(RegistrationDetails details) {
        // clear sso url and user data
        LorrabexApplication.getInstance().clearSsoUrl();
        // Both the SSO URL and the user are cleared before the registration screen starts.
        LorrabexApplication.getInstance().clearUser();

        // return to registration options
        Intent intent = new Intent(this, RegistrationOptionsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The details travel under the same extra key that navigateToDashboard uses for the user.
        intent.putExtra("extra_parcelable", details);

        startActivity(intent);
    }

    @Override
    public void setFirstName(String firstName) {
        etFirstName.setText(firstName);
    }

    @Override
    public void setLastName(String lastName) {
        etLastName.setText(lastName);
    }
}
