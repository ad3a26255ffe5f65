/*
 * Shows the e-mail login screen and forwards user input to its presenter, which decides what
 * happens next. Every text change goes to onEmailChanged. The Next button hides the keyboard and
 * then asks the presenter to check and look up the address. The presenter answers through
 * setError, showProgress, hideProgress or navigateToPassword. All labels come from
 * LorrabexApplication's localized strings in initLocalization.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.email.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.contract.IEmailLoginPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.contract.IEmailLoginView;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.PasswordLoginActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.RegistrationCodeActivity;
import com.lorrabex.lorrabex.presentation.util.FlavorUtil;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * First login step: the e-mail address. Known accounts continue to PasswordLoginActivity.
 */
public class EmailLoginActivity extends BaseActivity<EmailLoginPresenterFactory, IEmailLoginPresenter> implements IEmailLoginView {
    @BindView(R.id.tvLoginLabel_AEL)
    TextView tvLoginLabel;
    @BindView(R.id.etEmail_AEL)
    EditText etEmail;
    @BindView(R.id.tvError_AEL)
    TextView tvError;
    @BindView(R.id.cvNext_AEL)
    CardView cvNext;
    @BindView(R.id.tvNext_AEL)
    TextView tvNext;
    @BindView(R.id.pbLogin_AEL)
    AVLoadingIndicatorView pbLogin;
    @BindView(R.id.tvRegister_AEL)
    TextView tvRegister;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this).LogScreenview("Landing screen");
        // The register link is removed from the layout when FlavorUtil.isMhg() is true, so that
        // build has no registration entry on this screen.
        tvRegister.setVisibility(FlavorUtil.isMhg() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_email_login;
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        tvLoginLabel.setText(LorrabexApplication.getLocalizedString("login"));
        etEmail.setHint(LorrabexApplication.getLocalizedString("email"));
        tvNext.setText(LorrabexApplication.getLocalizedString("continue_upper"));
        tvRegister.setText(LorrabexApplication.getLocalizedString("new_to_lorrabex_register_now"));
    }

    @OnTextChanged(R.id.etEmail_AEL)
    void onEmailChanged(CharSequence email) {
        // Runs for every edit, including deletions, with the whole current text, so the presenter
        // always holds what the field shows.
        getPresenter().onEmailChanged(email.toString());
    }

    @OnClick(R.id.cvNext_AEL)
    void onNextClick() {
        hideKeyboard();
        getPresenter().onNextClick();
    }

    @OnClick(R.id.tvRegister_AEL)
    void onRegisterClick() {
        Intent intent = new Intent(this, RegistrationCodeActivity.class);
        // NEW_TASK with CLEAR_TASK finishes this activity and the rest of its task, so Back from
        // registration does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        // Fading the alpha over 400 ms instead of toggling visibility keeps the indicator laid
        // out, so the surrounding views do not shift.
        pbLogin.animate().setDuration(400).alpha(1f).start();
    }

    @Override
    public void hideProgress() {
        // pbLogin is null once the view binding's unbind has run, and the presenter's onStop still
        // calls hideProgress.
        if (pbLogin != null)
            pbLogin.animate().setDuration(400).alpha(0f).start();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setError(String error) {
        // On null only the visibility changes; the old text stays until the next error replaces
        // it.
        if (error != null) {
            tvError.setText(error);
            tvError.setVisibility(View.VISIBLE);
        } else {
            tvError.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateToPassword(RegistrationDetails details) {
        PasswordLoginActivity.start(this, details);
    }
}
