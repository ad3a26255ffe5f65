/*
 * Shows a new-password field with a checklist of password rules and passes typing and the update
 * tap to the presenter, which calls back to reveal and colour the rules. For each rule, the
 * presenter first sets its minimum, which hides the row at zero or adds the count to the front of
 * the label, and then marks it passed or not. That mark recolours the label, its "Contains" prefix
 * and its tick together. On success, the returned user replaces the one in the cached registration
 * details before the screen closes.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.update;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lorrabex.lorrabex.presentation.feature.authorization.password.update.contract.IUpdatePasswordPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.update.contract.IUpdatePasswordView;

/**
 * Forced password change, opened when the server answers 412. Expects the cached User under
 * "extra_parcelable" and returns to the previous screen once the password is updated.
 */
public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordPresenterFactory, IUpdatePasswordPresenter>
        implements IUpdatePasswordView {

    @BindView(R.id.tvTitle_AUP) TextView tvTitle;
    @BindView(R.id.tvSubTitle_AUP) TextView tvSubTitle;
    @BindView(R.id.etPassword_AUP) EditText etPassword;
    @BindView(R.id.cvUpdate_AUP) CardView cvUpdate;
    @BindView(R.id.tvUpdate_AUP) TextView tvUpdate;
    /**
     * Outer requirements block, shown by enablePopup; vRequirements below is toggled separately by
     * showRequirements.
     */
    @BindView(R.id.rlRequirementsContainer_AUO) View vRequirementsContainer;
    @BindView(R.id.rlRequirements_AUP) View vRequirements;
    /**
     * Each rule has a row, a label, a "Contains" prefix and a tick, and the helpers below take
     * them as one set.
     */
    @BindView(R.id.llCharacters_AUP) View llCharacters;
    @BindView(R.id.llAlphabetical_AUP) View llAlphabetical;
    @BindView(R.id.llLowercase_AUP) View llLowercase;
    @BindView(R.id.llUppercase_AUP) View llUppercase;
    @BindView(R.id.llSpecial_AUP) View llSpecial;
    @BindView(R.id.llNumbers_AUP) View llNumbers;
    @BindView(R.id.tvCharacters_AUP) TextView tvCharacters;
    @BindView(R.id.tvContainsCharacters_AUP) TextView tvContainsCharacters;
    @BindView(R.id.tvAlphabetical_AUP) TextView tvAlphabetical;
    @BindView(R.id.tvContainsAlphabetical_AUP) TextView tvContainsAlphabetical;
    @BindView(R.id.tvLowercase_AUP) TextView tvLowercase;
    @BindView(R.id.tvContainsLowercase_AUP) TextView tvContainsLowercase;
    @BindView(R.id.tvUppercase_AUP) TextView tvUppercase;
    @BindView(R.id.tvContainsUppercase_AUP) TextView tvContainsUppercase;
    @BindView(R.id.tvSpecial_AUP) TextView tvSpecial;
    @BindView(R.id.tvContainsSpecial_AUP) TextView tvContainsSpecial;
    @BindView(R.id.tvNumbers_AUP) TextView tvNumbers;
    @BindView(R.id.tvContainsNumbers_AUP) TextView tvContainsNumbers;
    @BindView(R.id.ivCharacters_AUP) ImageView ivCharacters;
    @BindView(R.id.ivAlphabetical_AUP) ImageView ivAlphabetical;
    @BindView(R.id.ivLowercase_AUP) ImageView ivLowercase;
    @BindView(R.id.ivUppercase_AUP) ImageView ivUppercase;
    @BindView(R.id.ivSpecial_AUP) ImageView ivSpecial;
    @BindView(R.id.ivNumbers_AUP) ImageView ivNumbers;

    @Override
    protected int getContentView() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();
        tvTitle.setText(LorrabexApplication.getLocalizedString("new_password"));
        tvSubTitle.setText(LorrabexApplication.getLocalizedString("set_new_password"));
        etPassword.setHint(LorrabexApplication.getLocalizedString("new_password"));
        // The no-argument toUpperCase uses the device's default locale.
        tvUpdate.setText(LorrabexApplication.getLocalizedString("update").toUpperCase());

        String contains = LorrabexApplication.getLocalizedString("contains");
        // Capitalises only the first letter and adds a space, so "contains" becomes "Contains "
        // ahead of the rule text; the localized string needs at least one character or substring
        // throws.
        contains = contains.substring(0, 1).toUpperCase() + contains.substring(1) + " ";
        tvContainsCharacters.setText(contains);
        tvContainsAlphabetical.setText(contains);
        tvContainsLowercase.setText(contains);
        tvContainsUppercase.setText(contains);
        tvContainsSpecial.setText(contains);
        tvContainsNumbers.setText(contains);
        // Labels are lower-cased so each row reads as one phrase: the prefix, then the count that
        // setMin adds, then the label.
        tvCharacters.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_characters").toLowerCase());
        tvAlphabetical.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_alphabetical_characters").toLowerCase());
        tvLowercase.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_lowercase_characters").toLowerCase());
        tvUppercase.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_uppercase_characters").toLowerCase());
        tvSpecial.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_special_characters").toLowerCase());
        tvNumbers.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_numerical_characters").toLowerCase());
    }

    @OnClick(R.id.cvUpdate_AUP)
    void onUpdateClick() {
        hideKeyboard();
        getPresenter().onUpdateClick();
    }

    @OnTextChanged(R.id.etPassword_AUP)
    void onNewPasswordChanged(CharSequence s) {
        // Each edit, deletions included, sends the whole current text, so the presenter can check
        // every rule again.
        getPresenter().onPasswordChanged(s.toString());
    }

    /**
     * The layout has no progress view.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The requirement rows stay hidden until the rules have been loaded.
     */
    @Override
    public void enablePopup(boolean enabled) {
        vRequirementsContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRequirements(boolean show) {
        // Covers only the inner rows; the container controlled by enablePopup must also be visible
        // for them to appear.
        vRequirements.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableDone(boolean enabled) {
        cvUpdate.setEnabled(enabled);
        // The card colour follows the enabled state, so a disabled button also looks disabled.
        cvUpdate.setCardBackgroundColor(ContextCompat.getColor(this, enabled ? R.color.btn_card : R.color.btn_card_disabled));
    }

    @Override
    public void navigateBack(User user) {
        // With nothing cached, the user is dropped and the screen still closes.
        RegistrationDetails details = LorrabexApplication.getInstance().getCachedUser();
        if (details != null) {
            details.setUser(user);
            LorrabexApplication.getInstance().cacheUser(details);
        }
        finish();
    }

    /**
     * Zero means the rule does not apply, so its row is hidden. Otherwise the count goes in front
     * of the label's current text; for example, count 8 on "characters" gives "8 characters". The
     * text is read back from the label, so each call adds another count in front.
     */
    private void setMin(long count, View row, TextView label) {
        if (count == 0) {
            row.setVisibility(View.GONE);
        } else {
            label.setText(count + " " + label.getText().toString());
        }
    }

    /**
     * Green when the rule is met and grey when it is not; SRC_ATOP tints the tick's drawn pixels
     * in the same colour as the two texts.
     */
    private void pass(boolean passed, TextView label, TextView contains, ImageView tick) {
        int color = ContextCompat.getColor(this, passed ? R.color.midGreen : R.color.pinkishGreyTwo);
        label.setTextColor(color);
        contains.setTextColor(color);
        tick.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void setMinCount(long count) {
        setMin(count, llCharacters, tvCharacters);
    }

    @Override
    public void setMinAlphabetical(long count) {
        setMin(count, llAlphabetical, tvAlphabetical);
    }

    @Override
    public void setMinLowercase(long count) {
        setMin(count, llLowercase, tvLowercase);
    }

    @Override
    public void setMinUppercase(long count) {
        setMin(count, llUppercase, tvUppercase);
    }

    @Override
    public void setMinSpecial(long count) {
        setMin(count, llSpecial, tvSpecial);
    }

    @Override
    public void setMinNumerical(long count) {
        setMin(count, llNumbers, tvNumbers);
    }

    @Override
    public void passCharacters(boolean passed) {
        pass(passed, tvCharacters, tvContainsCharacters, ivCharacters);
    }

    @Override
    public void passAlphabetical(boolean passed) {
        pass(passed, tvAlphabetical, tvContainsAlphabetical, ivAlphabetical);
    }

    @Override
    public void passLowercase(boolean passed) {
        pass(passed, tvLowercase, tvContainsLowercase, ivLowercase);
    }

    @Override
    public void passUppercase(boolean passed) {
        pass(passed, tvUppercase, tvContainsUppercase, ivUppercase);
    }

    @Override
    public void passSpecial(boolean passed) {
        pass(passed, tvSpecial, tvContainsSpecial, ivSpecial);
    }

    @Override
    public void passNumerical(boolean passed) {
        pass(passed, tvNumbers, tvContainsNumbers, ivNumbers);
    }
}
