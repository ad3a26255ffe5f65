/*
 * Shows the e-mail sign-up form, forwards each field edit and the register tap to its presenter,
 * and renders what the presenter sends back. The password rules panel has one row per rule.
 * initLocalization fills each row's fixed texts, setMin* prefixes the rule with its required count
 * or hides the row for zero, and pass* colours the row green or grey. Errors show in a banner that
 * hides after four seconds or on tap. A successful sign-up clears the task and opens the programs
 * home screen with the user.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.email;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract.IRegistrationEmailPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract.IRegistrationEmailView;
import com.lorrabex.lorrabex.presentation.feature.programs.home.ProgramsHomeActivity;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Sign-up form with names, e-mail and a password checked live against the program's rules.
 */
public class RegistrationEmailActivity extends BaseActivity<RegistrationEmailPresenterFactory, IRegistrationEmailPresenter>
        implements IRegistrationEmailView {

    @BindView(R.id.rlRequirements_ARE) View llRequirements;
    @BindView(R.id.llCharacters_ARE) View llCharacters;
    @BindView(R.id.llLowercase_ARE) View llLowercase;
    @BindView(R.id.llUppercase_ARE) View llUppercase;
    @BindView(R.id.llNumbers_ARE) View llNumbers;
    @BindView(R.id.llSpecial_ARE) View llSpecial;
    @BindView(R.id.llAlphabetical_ARE) View llAlphabetical;
    /**
     * Each rule has a count-and-rule label and a separate "Contains " prefix label; both, with the
     * tick icon, change colour together in pass.
     */
    @BindView(R.id.tvCharacters_ARE) TextView tvCharacters;
    @BindView(R.id.tvContainsCharacters_ARE) TextView tvContainsCharacters;
    @BindView(R.id.tvLowercase_ARE) TextView tvLowercase;
    @BindView(R.id.tvContainsLowercase_ARE) TextView tvContainsLowercase;
    @BindView(R.id.tvUppercase_ARE) TextView tvUppercase;
    @BindView(R.id.tvContainsUppercase_ARE) TextView tvContainsUppercase;
    @BindView(R.id.tvNumbers_ARE) TextView tvNumbers;
    @BindView(R.id.tvContainsNumbers_ARE) TextView tvContainsNumbers;
    @BindView(R.id.tvSpecial_ARE) TextView tvSpecial;
    @BindView(R.id.tvContainsSpecial_ARE) TextView tvContainsSpecial;
    @BindView(R.id.tvAlphabetical_ARE) TextView tvAlphabetical;
    @BindView(R.id.tvContainsAlphabetical_ARE) TextView tvContainsAlphabetical;
    @BindView(R.id.ivCharacters_ARE) ImageView ivCharacters;
    @BindView(R.id.ivLowercase_ARE) ImageView ivLowercase;
    @BindView(R.id.ivUppercase_ARE) ImageView ivUppercase;
    @BindView(R.id.ivNumbers_ARE) ImageView ivNumbers;
    @BindView(R.id.ivSpecial_ARE) ImageView ivSpecial;
    @BindView(R.id.ivAlphabetical_ARE) ImageView ivAlphabetical;
    @BindView(R.id.pbLogin_ARE) AVLoadingIndicatorView pbLogin;
    @BindView(R.id.tvErrorMessage_ARE) TextView tvError;
    @BindView(R.id.tvRegisterLabel_ARE) TextView tvRegisterLabel;
    @BindView(R.id.tvRegister_ARE) TextView tvRegister;
    @BindView(R.id.cvRegister_ARE) CardView cvRegister;
    @BindView(R.id.etFirstName_ARE) EditText etFirstName;
    @BindView(R.id.etLastName_ARE) EditText etLastName;
    @BindView(R.id.etEmail_ARE) EditText etEmail;
    @BindView(R.id.etPassword_ARE) EditText etPassword;

    /**
     * Created while the activity is constructed on the main thread, so delayed hides run on the UI
     * thread; sharing one handler lets each new error cancel the previous timer.
     */
    private final Handler messageHandler = new Handler();

    /**
     * The details need a code and password requirements; the presenter factory reads them from
     * "extra_parcelable".
     */
    public static void start(Context context, RegistrationDetails details) {
        Intent intent = new Intent(context, RegistrationEmailActivity.class);
        intent.putExtra("extra_parcelable", details);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AnalyticsHelper(this, (LorrabexApplication) getApplication(), this).LogScreenview("Registration with Email");
    }

    @Override
    protected int getContentView() {
        // The layout must contain every id bound above, since each of these bindings is required.
        return R.layout.activity_registration_email;
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        tvRegisterLabel.setText(LorrabexApplication.getLocalizedString("email_registration_tip"));
        tvRegister.setText(LorrabexApplication.getLocalizedString("register").toUpperCase());
        etFirstName.setHint(LorrabexApplication.getLocalizedString("first_name"));
        etLastName.setHint(LorrabexApplication.getLocalizedString("last_name"));
        etEmail.setHint(LorrabexApplication.getLocalizedString("email"));
        etPassword.setHint(LorrabexApplication.getLocalizedString("password"));

        // "contains" becomes "Contains ", followed by the lower-cased rule; setMin* prepends the
        // count to the rule later.
        String contains = LorrabexApplication.getLocalizedString("contains");
        contains = contains.substring(0, 1).toUpperCase() + contains.substring(1) + " ";
        tvContainsCharacters.setText(contains);
        tvContainsLowercase.setText(contains);
        tvContainsUppercase.setText(contains);
        tvContainsNumbers.setText(contains);
        tvContainsSpecial.setText(contains);
        tvContainsAlphabetical.setText(contains);
        // Rule texts are lower-cased so they read on from the "Contains " prefix; for a count of
        // 8, setMin later turns rule text T into "8 T".
        tvCharacters.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_characters").toLowerCase());
        tvLowercase.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_lowercase_characters").toLowerCase());
        tvUppercase.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_uppercase_characters").toLowerCase());
        tvNumbers.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_numerical_characters").toLowerCase());
        tvSpecial.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_special_characters").toLowerCase());
        tvAlphabetical.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_alphabetical_characters").toLowerCase());
    }

    @OnClick(R.id.ivBack_ARE)
    void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.cvRegister_ARE)
    void onRegisterClick() {
        hideKeyboard();
        getPresenter().onRegisterClick();
    }

    @OnClick(R.id.tvErrorMessage_ARE)
    void onMessageClick() {
        // Tapping the banner hides it early; the pending auto-hide then only sets GONE again, with
        // no further effect.
        tvError.setVisibility(View.GONE);
    }

    @OnClick(R.id.etPassword_ARE)
    void onPasswordClick() {
        // Tapping the password field reveals the rules panel, and nothing in this class hides it
        // again.
        showRequirements();
    }

    @OnTextChanged(R.id.etFirstName_ARE)
    void onFirstNameChanged(CharSequence text) {
        // Each edit passes the field's full current text, not a change, so the presenter can
        // recheck the whole value.
        getPresenter().onFirstNameChanged(text.toString());
    }

    // The name matches the checked-in binding.
    @OnTextChanged(R.id.etLastName_ARE)
    void onLasNameChanged(CharSequence text) {
        getPresenter().onLastNameChanged(text.toString());
    }

    @OnTextChanged(R.id.etEmail_ARE)
    void onEmailChanged(CharSequence text) {
        getPresenter().onEmailChanged(text.toString());
    }

    @OnTextChanged(R.id.etPassword_ARE)
    void onPasswordChanged(CharSequence text) {
        getPresenter().onPasswordChanged(text.toString());
    }

    @Override
    public void showProgress() {
        // Fades the indicator in over 400 ms by alpha only; visibility is not touched, so "hidden"
        // here means alpha 0.
        pbLogin.animate().setDuration(400).alpha(1f).start();
    }

    @Override
    public void hideProgress() {
        // The null check lets this run when the bound views have already been cleared.
        if (pbLogin != null)
            pbLogin.animate().setDuration(400).alpha(0f).start();
    }

    @Override
    public void showMessage(String message) {
        // Messages and errors share the same self-hiding banner.
        showError(message);
    }

    @Override
    public void showError(String message) {
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
        // Cancelling pending callbacks restarts the four-second timer, so an older error's timer
        // cannot hide a newer message early.
        messageHandler.removeCallbacksAndMessages(null);
        messageHandler.postDelayed(() -> {
            // Covers a hide that fires after the views have been unbound.
            if (tvError != null)
                tvError.setVisibility(View.GONE);
        }, 4000);
    }

    @Override
    public void showRequirements() {
        llRequirements.setVisibility(View.VISIBLE);
    }

    /**
     * Only the colour changes: the button stays clickable so a tap can report what is missing.
     */
    @Override
    public void enableDone(boolean enabled) {
        cvRegister.setCardBackgroundColor(ContextCompat.getColor(this, enabled ? R.color.btn_card : R.color.btn_card_disabled));
    }

    @Override
    public void navigateToDashboard(User user) {
        LorrabexApplication.getInstance().updateLanguage();
        Intent intent = new Intent(this, ProgramsHomeActivity.class);
        // The user travels as a Parcelable under the same "extra_parcelable" key that carried the
        // details into this screen.
        intent.putExtra("extra_parcelable", user);
        // NEW_TASK together with CLEAR_TASK drops the sign-up screens from the back stack, so Back
        // from the home screen does not return to this form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Expects one call per rule after initLocalization. A zero count hides the row; any other
     * count is prepended to the label's current text, e.g. 8 with label "T" gives "8 T".
     */
    private void setMin(long count, View row, TextView label) {
        if (count == 0) {
            row.setVisibility(View.GONE);
        } else {
            label.setText(count + " " + label.getText().toString());
        }
    }

    private void pass(boolean passed, TextView label, TextView contains, ImageView tick) {
        // SRC_ATOP tints only the tick's drawn pixels and keeps its transparent areas, in the same
        // colour as both labels.
        int color = ContextCompat.getColor(this, passed ? R.color.midGreen : R.color.pinkishGreyTwo);
        label.setTextColor(color);
        contains.setTextColor(color);
        tick.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setMinCount(long value) {
        // The six setMin* and six pass* methods only route to the shared helpers with each rule's
        // row, labels and icon.
        setMin(value, llCharacters, tvCharacters);
    }

    @Override
    public void setMinUppercase(long value) {
        setMin(value, llUppercase, tvUppercase);
    }

    @Override
    public void setMinLowercase(long value) {
        setMin(value, llLowercase, tvLowercase);
    }

    @Override
    public void setMinAlphabetical(long value) {
        setMin(value, llAlphabetical, tvAlphabetical);
    }

    @Override
    public void setMinNumerical(long value) {
        setMin(value, llNumbers, tvNumbers);
    }

    @Override
    public void setMinSpecial(long value) {
        setMin(value, llSpecial, tvSpecial);
    }

    @Override
    public void passCharacters(boolean state) {
        pass(state, tvCharacters, tvContainsCharacters, ivCharacters);
    }

    @Override
    public void passUppercase(boolean state) {
        pass(state, tvUppercase, tvContainsUppercase, ivUppercase);
    }

    @Override
    public void passLowercase(boolean state) {
        pass(state, tvLowercase, tvContainsLowercase, ivLowercase);
    }

    @Override
    public void passAlphabetical(boolean state) {
        pass(state, tvAlphabetical, tvContainsAlphabetical, ivAlphabetical);
    }

    @Override
    public void passNumerical(boolean state) {
        pass(state, tvNumbers, tvContainsNumbers, ivNumbers);
    }

    @Override
    public void passSpecial(boolean state) {
        pass(state, tvSpecial, tvContainsSpecial, ivSpecial);
    }
}
