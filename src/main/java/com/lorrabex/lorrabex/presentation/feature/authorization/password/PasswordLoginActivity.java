/*
 * Runs the password step of login: it shows the returning user's name and email, forwards password
 * edits and button taps to the presenter, and reacts to the presenter's callbacks for errors,
 * progress, SSO options and navigation. SSO providers appear in a horizontal list, and a null item
 * in that list opens a popup with every option. The presenter can call isSsos or isDirectSso to
 * hide the password controls, and the register link reads those flags. SSO runs in
 * SsoWebViewActivity, whose result comes back through onActivityResult. Most exits start the next
 * screen with NEW_TASK and CLEAR_TASK, so the back stack is cleared.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.android.material.textfield.TextInputLayout;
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
import com.lorrabex.lorrabex.presentation.feature.authorization.password.contract.IPasswordLoginPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.contract.IPasswordLoginView;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.RegistrationCodeActivity;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;
import com.lorrabex.lorrabex.presentation.util.FlavorUtil;
import com.lorrabex.lorrabex.presentation.widget.AutoResizeTextView;
import com.lorrabex.lorrabex.presentation.widget.ButtonView;
import com.lorrabex.lorrabex.presentation.widget.IconButtonView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

/**
 * The activity is both the view for IPasswordLoginPresenter and the click listener the SSO adapter
 * calls back with the chosen Sso.
 */
public class PasswordLoginActivity extends BaseActivity<PasswordLoginPresenterFactory, IPasswordLoginPresenter> implements IPasswordLoginView, OnItemClickListener<Sso> {
    @BindView(R.id.vOffline_ALP)
    View vOffline;
    @BindView(R.id.etPassword_ALP)
    EditText etPassword;
    @BindView(R.id.bvLogin_ALP)
    ButtonView bvLogin;
    @BindView(R.id.ivClear_ALP)
    ImageView ivClear;
    @BindView(R.id.tvPasswordResetMessage_ALP)
    TextView tvPasswordResetMessage;
    @BindView(R.id.tvRegister_ALP)
    TextView tvRegister;
    @BindView(R.id.pbLogin_ALP)
    AVLoadingIndicatorView pbLogin;
    @BindView(R.id.tvWelcome_ALP)
    AutoResizeTextView tvWelcome;
    @BindView(R.id.rvSso_ALP)
    RecyclerView rvSso;
    @BindView(R.id.vListAnchor_ALP)
    View vListAnchor;
    @BindView(R.id.rlRoot_ALP)
    ConstraintLayout rlRoot;
    @BindView(R.id.tvError_ALP)
    TextView tvError;
    @BindView(R.id.tilPassword_ALP)
    TextInputLayout tilPassword;
    @BindView(R.id.tvNewPassword_ALP)
    TextView tvNewPassword;
    @BindView(R.id.tvNotYou_ALP)
    TextView tvNotYou;
    @BindView(R.id.tvWelcomeLabel_ALP)
    TextView tvWelcomeLabel;
    @BindView(R.id.tvSsoLabelALP)
    TextView tvSsoLabel;
    @BindView(R.id.tvEmail_ALP)
    TextView tvEmail;
    @BindView(R.id.vRedPasswordOverlay_ALP)
    View vRedPasswordOverlay;
    @BindView(R.id.rlPasswordContainer_ALP)
    RelativeLayout rlPasswordContainer;
    @BindView(R.id.bvDirectSso_ALP)
    IconButtonView bvDirectSso;
    @BindView(R.id.tvDirectSsoLabel_ALP)
    TextView tvDirectSsoLabel;
    @BindView(R.id.llLabelContinue)
    View llLabelContinue;
    @BindView(R.id.clButton)
    ConstraintLayout clButton;

    /**
     * These flags are set to true by the presenter callbacks below and are never reset; onCreate
     * and setSsoOptions read them to hide the register link and the continue label.
     */
    private boolean isDirectSso = false;
    private boolean isSsos = false;

    /**
     * Created in onCreate and used only to delay the network-change UI update.
     */
    private Handler mHandler;

    /**
     * Created lazily by the first non-empty setSsoOptions call, so it stays null when there are no
     * SSO options.
     */
    private SsoAdapter mAdapter;

    /**
     * Created on the first popup request and reused, so its height is computed only once.
     */
    private ListPopupWindow mListPopup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();

        showKeyboard();

        setAnalytics();

        // '|' binds tighter than '||' and the ternary comes last, so the link is hidden if the
        // flavor check or either SSO flag is true, and shown otherwise.
        tvRegister.setVisibility(FlavorUtil.isMhg() | isDirectSso || isSsos ? View.GONE : View.VISIBLE);
    }

    private void setAnalytics() {
        AnalyticsHelper analytics = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        analytics.LogScreenview("Login screen");
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();

        tvSsoLabel.setText(LorrabexApplication.getLocalizedString("or_continue_with"));
        tvNotYou.setText(LorrabexApplication.getLocalizedString("not_you"));
        tvWelcomeLabel.setText(LorrabexApplication.getLocalizedString("welcome_back_user"));
        etPassword.setHint(LorrabexApplication.getLocalizedString("password"));
        bvLogin.setButtonText(LorrabexApplication.getLocalizedString("login").toUpperCase());
        tvNewPassword.setText(LorrabexApplication.getLocalizedString("i_would_like_password"));
        tvRegister.setText(LorrabexApplication.getLocalizedString("new_to_lorrabex_register_now"));
    }

    @Override
    public void isSsos() {
        // Password-free SSO mode hides the field, the login button and the reset link, but keeps
        // the SSO list and its label.
        isSsos = true;
        rlPasswordContainer.setVisibility(View.GONE);
        bvLogin.setVisibility(View.GONE);
        tvNewPassword.setVisibility(View.GONE);
    }

    @Override
    public void isDirectSso() {
        // Direct SSO hides more than isSsos does: it also hides the list, the continue label and
        // the register link, while bvDirectSso is left as it is.
        isDirectSso = true;
        rvSso.setVisibility(View.GONE);
        rlPasswordContainer.setVisibility(View.GONE);
        bvLogin.setVisibility(View.GONE);
        tvNewPassword.setVisibility(View.GONE);
        llLabelContinue.setVisibility(View.GONE);
        tvRegister.setVisibility(View.GONE);
    }

    @OnClick(R.id.bvDirectSso_ALP)
    public void onDirectSso() {
        getPresenter().onDirectSsoClick();
    }

    @Override
    public void onNetworkChange(boolean hasNetwork) {
        super.onNetworkChange(hasNetwork);

        // Runs 500 ms later with the captured hasNetwork value; vOffline is null-checked before
        // use.
        mHandler.postDelayed(() -> {
            if (hasNetwork) {
                if (vOffline != null) {
                    vOffline.setVisibility(View.GONE);
                }

                showKeyboard();
            } else {
                hideKeyboard();

                if (vOffline != null) {
                    vOffline.setVisibility(View.VISIBLE);
                }
            }
        }, 500);
    }

    @OnClick(R.id.ivBack_LTB)
    void onBackClick() {
        // Goes through the overridden onBackPressed, which restarts email login instead of
        // finishing this screen.
        onBackPressed();
    }

    /**
     * Focuses the password field before forcing the soft keyboard open; called from onCreate,
     * onResume and when the network returns.
     */
    private void showKeyboard() {
        if (etPassword != null) {
            etPassword.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * Items in the horizontal list report clicks back to onItemClick on this activity.
     */
    private void initList() {
        mAdapter = new SsoAdapter(this);
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        rvSso.setLayoutManager(linearLayoutManager);
        rvSso.setAdapter(mAdapter);
    }

    @Override
    public void showProgress() {
        // Only alpha is animated over 400 ms, so the indicator keeps its place in the layout while
        // hidden.
        pbLogin.animate().setDuration(400).alpha(1f).start();
    }

    @Override
    public void hideProgress() {
        pbLogin.animate().setDuration(400).alpha(0f).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with hideKeyboard in onPause, so the keyboard reappears every time the screen
        // resumes.
        showKeyboard();
    }

    @OnTextChanged(value = R.id.etPassword_ALP)
    void onPasswordChanged(CharSequence password) {
        // Every edit goes to the presenter, which decides through setError and enableLogin what
        // the screen shows.
        getPresenter().onPasswordChanged(password.toString());
    }

    @OnClick(R.id.bvLogin_ALP)
    void onLoginClick() {
        hideKeyboard();
        getPresenter().onLoginClick();
    }

    @OnClick(R.id.tvRegister_ALP)
    void onRegisterClick() {
        Intent intent = new Intent(this, RegistrationCodeActivity.class);
        // Clearing the task means back from registration cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void setName(String firstName) {
        // A null firstName would throw here; an empty one hides the welcome text, and a name such
        // as "N" becomes "N !".
        if (firstName.isEmpty()) {
            tvWelcome.setVisibility(View.GONE);
        } else {
            tvWelcome.setText(createNameString(false, firstName));
        }
    }

    private String createNameString(boolean full, String name) {
        // With full true the format is "%s" and the name is returned unchanged; with false " !" is
        // appended.
        return String.format(full ? "%s" : "%s !", name);
    }

    @Override
    public void setEmail(String email) {
        tvEmail.setText(email);
    }

    @Override
    public void setError(String error) {
        // A non-null error shows the message, the clear icon and the red overlay together, and
        // null hides all three.
        if (error != null) {
            tvError.setText(error);
            tvError.setVisibility(View.VISIBLE);
            ivClear.setVisibility(View.VISIBLE);
            vRedPasswordOverlay.setVisibility(View.VISIBLE);
        } else {
            tvError.setVisibility(View.GONE);
            ivClear.setVisibility(View.GONE);
            vRedPasswordOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void enableLogin(boolean isEnabled) {
        // The enabled state and the background drawable change together, so the button's look
        // always matches whether it can be clicked.
        clButton.setEnabled(isEnabled);
        clButton.setBackground(isEnabled ? getDrawable(R.drawable.mm_pending_button) : getDrawable(R.drawable.mm_pending_button_disabled));
    }

    @Override
    protected void initializeUi() {
        super.initializeUi();

        tvWelcome.setMinTextSize(getResources().getDimension(R.dimen.text_size_medium));
        // After layout, if the text has at least one line, it is set again through the "%s"
        // format, which leaves the string unchanged.
        tvWelcome.post(() -> {
            final Layout layout = tvWelcome.getLayout();
            if (layout != null && layout.getLineCount() > 0) {
                tvWelcome.setText(createNameString(true, tvWelcome.getText().toString()));
            }
        });
    }

    @Override
    public void showMessage(String message) {
        //DO NOTHING
    }

    @Override
    public void setSsoOptions(List<Sso> options) {
        // An empty list returns early, so the adapter is not created and the continue label keeps
        // its current visibility.
        if (options.isEmpty()) {
            return;
        }

        if (mAdapter == null) {
            initList();
        }

        mAdapter.setData(options);

        // Don't show label if it is direct option.
        llLabelContinue.setVisibility(isDirectSso ? View.GONE : View.VISIBLE);
    }

    @Override
    public void navigateToCourses(User user) {
        // The language is updated before the home screen starts, and the user is passed under
        // "extra_parcelable".
        LorrabexApplication.getInstance().updateLanguage();
        Intent intent = new Intent(this, ProgramsHomeActivity.class);
        intent.putExtra("extra_parcelable", user);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void showResetMessage(String message) {
        // The message hides itself after 4 s through hideMessage, or sooner when tapped.
        tvPasswordResetMessage.setText(message);
        tvPasswordResetMessage.setVisibility(View.VISIBLE);

        hideMessage();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; email login starts in a new task, which clears this
        // activity.
        Intent intent = new Intent(this, EmailLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void navigateToSso(String url, boolean directSso) {
        // The result returns under REQUEST_OAUTH and is handled in onActivityResult.
        Intent intent = SsoWebViewActivity.getIntent(this, url, directSso);
        startActivityForResult(intent, SsoWebViewActivity.REQUEST_OAUTH);
    }

    @Override
    public void navigateToEmail() {
        Intent intent = new Intent(this, EmailLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The stored user is cleared before email login starts, so that screen opens without it.
        LorrabexApplication.getInstance().clearUser();
        startActivity(intent);
    }

    @OnClick(R.id.tvNotYou_ALP)
    void onNotYouClick() {
        getPresenter().onNotYou();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful SSO shows progress before the presenter finishes login; an account that
        // still needs registration goes to registration. RESULT_CANCELED_DIRECT_SSO from the SSO
        // screen sends the user back to email login.
        if (resultCode == RESULT_OK && requestCode == SsoWebViewActivity.REQUEST_OAUTH
                && SsoWebViewActivity.isRegistrationNeeded(data.getStringExtra(SsoWebViewActivity.EXTRAS_SSO_ACCOUNT_URL))) {
            // This branch is checked first, so a RESULT_OK that needs registration never reaches
            // onSsoResult.
            onRegisterClick();
        } else if (resultCode == RESULT_OK && requestCode == SsoWebViewActivity.REQUEST_OAUTH) {
            showProgress();
            getPresenter().onSsoResult();
        } else if (resultCode == SsoWebViewActivity.RESULT_CANCELED_DIRECT_SSO && requestCode == SsoWebViewActivity.REQUEST_OAUTH) {
            onBackPressed();
        }
    }

    @OnClick(R.id.tvPasswordResetMessage_ALP)
    void onMessageClick() {
        tvPasswordResetMessage.setVisibility(View.GONE);
    }

    private void hideMessage() {
        // Uses a fresh Handler rather than mHandler, and null-checks the view before hiding it
        // 4000 ms later.
        new Handler().postDelayed(() -> {
            if (tvPasswordResetMessage != null) {
                tvPasswordResetMessage.setVisibility(View.GONE);
            }
        }, 4000);
    }

    @OnClick(R.id.tvNewPassword_ALP)
    void onNewPasswordClick() {
        // The reset-password screen view is logged before the presenter handles the request.
        AnalyticsHelper analytics = new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this);
        analytics.LogScreenview("Reset Password screen");
        getPresenter().onNewPasswordClick();
    }

    /**
     * The details go under the same "extra_parcelable" key that navigateToCourses uses for a User.
     */
    public static void start(Context context, RegistrationDetails registrationDetails) {
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        intent.putExtra("extra_parcelable", registrationDetails);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(Sso item) {
        // A non-null item goes straight to the presenter with false; a null item opens the popup
        // built from the adapter's full list.
        if (item != null) {
            getPresenter().onSsoClick(item, false);
        } else {
            showListPopup(mAdapter.getData());
        }
    }

    private void showListPopup(List<Sso> data) {
        showListMenu(vListAnchor, data, (parent, view, position, id) -> {
            // Only the position is passed, and it indexes mAdapter.getData(), the list the popup
            // was built from.
            getPresenter().onSsoClick(position);
        });
    }

    private void showListMenu(View anchorView, List<Sso> sso, AdapterView.OnItemClickListener listener) {
        if (mListPopup == null) {
            mListPopup = new ListPopupWindow(this);
            // Set once when the popup is first created: one third of the screen height.
            mListPopup.setHeight(getScreenHeight() / 3);
        }

        // An open popup is dismissed before it gets a new anchor and adapter.
        if (mListPopup.isShowing()) {
            mListPopup.dismiss();
        }

        SsoPopupAdapter popupAdapter = new SsoPopupAdapter(this, sso);
        popupAdapter.setOnItemClickListener(listener);

        mListPopup.setAnchorView(anchorView);
        mListPopup.setModal(true);
        mListPopup.setAdapter(popupAdapter);

        // The popup is shown only when a listener is supplied; with null it is configured but
        // stays hidden.
        if (listener != null) {
            mListPopup.setOnItemClickListener(listener);
            mListPopup.show();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login_password;
    }
}
