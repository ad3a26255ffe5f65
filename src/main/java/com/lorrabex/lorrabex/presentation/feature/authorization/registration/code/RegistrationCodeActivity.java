/*
 * Collects a program code and hands each change and the register tap to the presenter. The
 * presenter answers with an error, the progress indicator or navigation to the options screen with
 * the registration details. The code field reports changes through a listener that is attached
 * before the base initialization runs. Users who already have an account go to the email login
 * screen in a fresh task.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.code;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailLoginActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.contract.IRegistrationCodePresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.contract.IRegistrationCodeView;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.RegistrationOptionsActivity;
import com.lorrabex.lorrabex.presentation.widget.VerificationEditText;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * First step of sign-up: the program code. A valid code opens the registration options.
 */
public class RegistrationCodeActivity extends BaseActivity<RegistrationCodePresenterFactory, IRegistrationCodePresenter>
        implements IRegistrationCodeView, VerificationEditText.OnCodeChangedListener {

    @BindView(R.id.tvRegisterLabel_ARC)
    TextView tvRegisterLabel;
    @BindView(R.id.vetCode_ARC)
    VerificationEditText vetCode;
    @BindView(R.id.tvCodeError_ARC)
    TextView tvCodeError;
    @BindView(R.id.cvRegister_ARC)
    CardView cvRegister;
    @BindView(R.id.tvRegister_ARC)
    TextView tvRegister;
    @BindView(R.id.pbRegister_ARC)
    AVLoadingIndicatorView pbRegister;
    @BindView(R.id.tvHaveAccount_ARC)
    TextView tvHaveAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the screen view under a fixed name once the base onCreate has run.
        new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this).LogScreenview("Registration program code Screen");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_registration_code;
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        tvRegisterLabel.setText(LorrabexApplication.getLocalizedString("register_with_code"));
        tvRegister.setText(LorrabexApplication.getLocalizedString("register").toUpperCase());
        tvHaveAccount.setText(LorrabexApplication.getLocalizedString("have_account"));
    }

    @Override
    protected void initialize() {
        // Set before the presenter initializes, so a restored code reaches it.
        vetCode.setOnCodeChangedListener(this);
        super.initialize();
    }

    @Override
    public void onCodeChanged(String code) {
        getPresenter().onCodeChanged(code);
    }

    @OnClick(R.id.cvRegister_ARC)
    void onRegisterClick() {
        hideKeyboard();
        getPresenter().onRegisterClick();
    }

    @OnClick(R.id.tvHaveAccount_ARC)
    void onHaveAccountClick() {
        Intent intent = new Intent(this, EmailLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, this one
        // included, so Back from the login screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void setCode(String code) {
        vetCode.setText(code);
    }

    @Override
    public void showCodeError(String message) {
        // The message appears below the field, and the field stays highlighted until
        // hideCodeError.
        tvCodeError.setText(message);
        tvCodeError.setVisibility(View.VISIBLE);
        vetCode.setTextColor(R.color.scarlet);
        vetCode.setHighlighted(true);
    }

    @Override
    public void hideCodeError() {
        // Reverses each change made by showCodeError.
        tvCodeError.setVisibility(View.GONE);
        vetCode.setTextColor(R.color.black);
        vetCode.setHighlighted(false);
    }

    @Override
    public void navigateToOptions(RegistrationDetails details) {
        RegistrationOptionsActivity.start(this, details);
    }

    @Override
    public void showProgress() {
        // Only alpha is animated, over 400 ms; visibility is left as the layout sets it.
        pbRegister.animate().setDuration(400).alpha(1f).start();
    }

    @Override
    public void hideProgress() {
        // pbRegister can be null once bindings are cleared, so a late call does nothing.
        if (pbRegister != null)
            pbRegister.animate().setDuration(400).alpha(0f).start();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
