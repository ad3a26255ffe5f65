/*
 * Screen that lists the ways to sign up and routes the user to the matching flow. The presenter
 * fills the list through setOptions and picks destinations through the navigate methods; a row
 * click in OptionsAdapter comes back through onItemClick to the presenter. SSO sign-up runs in
 * SsoWebViewActivity launched for a result, and onActivityResult decides from the returned account
 * URL whether the presenter registers the user itself or just completes the login. Back presses,
 * from the toolbar icon or the system, also go to the presenter instead of closing the screen.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.options;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.base.OnItemClickListener;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailLoginActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.SsoWebViewActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.MissedInfoActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.RegistrationCodeActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.RegistrationEmailActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.contract.IRegistrationOptionsPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.contract.IRegistrationOptionsView;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;

import java.util.List;

public class RegistrationOptionsActivity extends BaseActivity<RegistrationOptionsPresenterFactory, IRegistrationOptionsPresenter>
        implements IRegistrationOptionsView, OnItemClickListener<Sso> {

    /**
     * Request code that tags the SSO web view launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE_SSO = 41829;
    /**
     * Result code from the SSO screen that this activity treats like a back press.
     */
    private static final int RESULT_BACK = 4;
    /**
     * Extra key under which the SSO screen returns the account URL.
     */
    private static final String EXTRA_SSO_ACCOUNT_URL = "com.lorrabex.lorrabex.sso.EXTRAS_SSO_ACCOUNT_URL";

    @BindView(R.id.rvOptions_ARO)
    RecyclerView rvOptions;
    @BindView(R.id.tvRegisterLabel_ARO)
    TextView tvRegisterLabel;
    @BindView(R.id.tvRegisterLabelQuestion_ARO)
    TextView tvRegisterLabelQuestion;
    @BindView(R.id.tvHaveAccount_ARO)
    TextView tvHaveAccount;
    @BindView(R.id.flProgress_ARO) FrameLayout flProgress;

    @Override
    protected void initLocalization(){
        super.initLocalization();
        tvRegisterLabel.setText(LorrabexApplication.getLocalizedString("registration_options"));
        tvRegisterLabelQuestion.setText(LorrabexApplication.getLocalizedString("registration_options_question"));
        tvHaveAccount.setText(LorrabexApplication.getLocalizedString("have_account"));
    }

    /**
     * Details travel under the extra_parcelable key, the same key this screen uses when handing
     * details or the user to the next screens.
     */
    public static void start(Context context, RegistrationDetails details) {
        Intent intent = new Intent(context, RegistrationOptionsActivity.class);
        intent.putExtra("extra_parcelable", details);
        context.startActivity(intent);
    }

    OptionsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs an analytics screen view on every creation, including recreation after a
        // configuration change.
        setAnalytics();
    }
    private void setAnalytics(){
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        analyticsHelper.LogScreenview("Program Registration Options screen");
    }

    @OnClick(R.id.ivBack_ARO)
    void onBackClick() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes this screen directly: the presenter answers with goBack, which
        // restarts the registration code screen.
        getPresenter().onBackPressed();
    }

    @Override
    protected void initialize() {
        // The adapter and its click listener are set up before super.initialize(), so setOptions,
        // which dereferences mAdapter, has a target whenever it is called after this point.
        mAdapter = new OptionsAdapter(this);
        mAdapter.setOnItemClickListener(this);

        rvOptions.setAdapter(mAdapter);
        rvOptions.setLayoutManager(new LinearLayoutManager(this));

        super.initialize();
    }

    @OnClick(R.id.tvHaveAccount_ARO)
    void onHaveAccount() {
        startActivity(new Intent(this, EmailLoginActivity.class));
    }

    @Override
    public void showProgress() {
        flProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        flProgress.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results of the SSO launch are handled: RESULT_OK continues sign-up, RESULT_BACK
        // behaves like a back press, and every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_SSO) {
            // When the returned account URL says registration is still needed, it is saved in the
            // application and the presenter registers from its query parameters; otherwise,
            // including when no URL extra comes back, the SSO login counts as done and the profile
            // is loaded.
            if (data.hasExtra(EXTRA_SSO_ACCOUNT_URL) && SsoWebViewActivity.isRegistrationNeeded(data.getExtras().getString(EXTRA_SSO_ACCOUNT_URL))) {
                String urlNoDetails = data.getExtras().getString(EXTRA_SSO_ACCOUNT_URL);
                LorrabexApplication.getInstance().saveSsoUrl(urlNoDetails);
                getPresenter().onIncompleteInfo(urlNoDetails);
            } else {
                getPresenter().onSsoResult();
            }
        } else if (resultCode == RESULT_BACK && requestCode == REQUEST_CODE_SSO) {
            onBackPressed();
        }
    }

    @Override
    public void setOptions(List<Sso> options) {
        mAdapter.setOptions(options);
    }

    @Override
    public void navigateToSso(String service, boolean overrideBack) {
        startActivityForResult(SsoWebViewActivity.getIntent(this, service, overrideBack), REQUEST_CODE_SSO);
    }

    @Override
    public void navigateToEmail(RegistrationDetails details) {
        RegistrationEmailActivity.start(this, details);
    }

    @Override
    public void navigateToCourses(User user) {
        // Clearing the task leaves the home screen as the only one, so back cannot return into the
        // registration flow.
        LorrabexApplication.getInstance().updateLanguage();
        Intent intent = new Intent(this, ProgramsHomeActivity.class);
        intent.putExtra("extra_parcelable", user);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void goBack(RegistrationDetails details){
        Intent intent = new Intent(this, RegistrationCodeActivity.class);
        // The code screen also opens in a cleared task, so this screen and everything before it
        // are gone after going back.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_parcelable", details);
        startActivity(intent);
    }
    @Override
    public void navigateToMissedInfo(RegistrationDetails details) {
        // Unlike the other exits, the missed info screen is stacked on top, leaving this screen in
        // the back stack.
        Intent intent = new Intent(this, MissedInfoActivity.class);
        intent.putExtra("extra_parcelable", details);
        startActivity(intent);
    }

    @Override
    public void onItemClick(Sso object) {
        getPresenter().onOptionSelected(object);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_registration_options;
    }

    @Override
    public void showMessage(String message) {

    }
}
