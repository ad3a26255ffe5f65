/*
 * Shows the licence agreement screen and hands both taps to its presenter: the confirm card calls
 * onAccept and the terms text calls onTerms. The presenter answers through IEulaView. It fades the
 * progress indicator, shows toasts, opens the agreement link with showLink, or sends the accepted
 * user to ProgramsHomeActivity. Labels come from LorrabexApplication's localized strings.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.eula;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.eula.contract.IEulaPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.eula.contract.IEulaView;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Asks the user to accept the licence agreement, opened when the server answers 418.
 */
public class EulaActivity extends BaseActivity<EulaPresenterFactory, IEulaPresenter> implements IEulaView {
    @BindView(R.id.tvTitle_AE)
    TextView tvTitle;
    @BindView(R.id.tvTerms_AE)
    TextView tvTerms;
    @BindView(R.id.cvAccept_AE)
    CardView cvAccept;
    @BindView(R.id.tvAccept_AE)
    TextView tvAccept;
    @BindView(R.id.pbAccept_AE)
    AVLoadingIndicatorView pbAccept;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this).LogScreenview("License Agreement screen");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_eula;
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        tvTitle.setText(LorrabexApplication.getLocalizedString("end_user_license_agreement"));
        tvTerms.setText(LorrabexApplication.getLocalizedString("show_more"));
        // toUpperCase uses the device's default locale, so letters such as the Turkish dotted i
        // are upper-cased by that locale's rules.
        tvAccept.setText(LorrabexApplication.getLocalizedString("confirm").toUpperCase());
    }

    @OnClick(R.id.cvAccept_AE)
    void onAcceptClick() {
        getPresenter().onAccept();
    }

    @OnClick(R.id.tvTerms_AE)
    void onTermsClick() {
        getPresenter().onTerms();
    }

    @Override
    public void showProgress() {
        pbAccept.animate().setDuration(400).alpha(1f).start();
    }

    @Override
    public void hideProgress() {
        // pbAccept is null once ButterKnife has unbound the views, and hideProgress may still be
        // called after that.
        if (pbAccept != null)
            pbAccept.animate().setDuration(400).alpha(0f).start();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToDashboard(User user) {
        Intent intent = new Intent(this, ProgramsHomeActivity.class);
        // The receiving screen must read the user under the same "extra_parcelable" key.
        intent.putExtra("extra_parcelable", user);
        // Clearing the task removes this screen and the earlier login screens from the back stack,
        // so Back from the dashboard does not return to the agreement.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showLink(String eulaUrl) {
        // A null link shows the "no_license" message instead of starting a viewer.
        if (eulaUrl == null) {
            showMessage(LorrabexApplication.getLocalizedString("no_license"));
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(eulaUrl)));
        }
    }
}
