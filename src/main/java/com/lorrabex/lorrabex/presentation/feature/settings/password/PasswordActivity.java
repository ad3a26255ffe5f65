/*
 * Screen for changing the account password: two text fields pass each edit to the presenter. The
 * presenter answers through the IPasswordView methods, tinting six requirement rows, hiding rows
 * whose minimum is zero, flagging the current-password underline and enabling the Done menu item.
 * The requirement panel is visible only while the new-password field has focus. Done is passed to
 * the presenter's onDoneClick, and showProgress, showMessage and navigateBack report what follows.
 * The Done item is cached when the menu is prepared and its wanted state is kept in a field, so
 * enableDone calls made before the menu exists still take effect later.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.password;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.google.android.material.snackbar.Snackbar;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.AnalyticsHelper;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;
import com.lorrabex.lorrabex.presentation.feature.settings.password.contract.IPasswordPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.password.contract.IPasswordView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Paired with its presenter through PasswordPresenterFactory; all the view fields below are filled
 * by PasswordActivity_ViewBinding before any of these methods use them.
 */
public class PasswordActivity extends BaseActivity<PasswordPresenterFactory,IPasswordPresenter> implements IPasswordView {

    /**
     * Requirement labels: initLocalization gives them lower-cased text, and the setMin methods put
     * the count in front of it.
     */
    @BindView(R.id.tvAlphabetical_AP) TextView tvAlphabetical;
    @BindView(R.id.tvCharacters_AP) TextView tvCharacters;
    @BindView(R.id.tvLowercase_AP) TextView tvLowercase;
    @BindView(R.id.tvNumbers_AP) TextView tvNumbers;
    @BindView(R.id.tvSpecial_AP) TextView tvSpecial;
    @BindView(R.id.tvUppercase_AP) TextView tvUppercase;
    /**
     * Panel holding the requirement rows, shown or removed by showRequirements as focus on the
     * new-password field changes.
     */
    @BindView(R.id.llRequirements_AP) View vRequirements;
    /**
     * Shown and hidden only by fading its alpha, so it keeps its place in the layout either way.
     */
    @BindView(R.id.pbPassword_AP) AVLoadingIndicatorView pbPassword;
    @BindView(R.id.tvTitleHome_TCPL) TextView tvTitleHome;
    @BindView(R.id.tvDescriptionHome_TCPL) TextView tvDescriptionHome;
    @BindView(R.id.etNewPassword_AP) EditText etNewPassword;
    @BindView(R.id.etCurrentPassword_AP) EditText etCurrentPassword;
    /**
     * Tick icons, tinted the same pass or fail colour as the label in their row.
     */
    @BindView(R.id.ivTickAlphabetical_AP) ImageView ivTickAlphabetical;
    @BindView(R.id.ivTickChar_AP) ImageView ivTickChar;
    @BindView(R.id.ivTickLowercase_AP) ImageView ivTickLowercase;
    @BindView(R.id.ivTickNumbers_AP) ImageView ivTickNumbers;
    @BindView(R.id.ivTickSpecial_AP) ImageView ivTickSpecial;
    @BindView(R.id.ivTickUppercase_AP) ImageView ivTickUppercase;
    /**
     * Prefix labels that all show the same capitalised "contains" text set in initLocalization.
     */
    @BindView(R.id.tvContainsAlphabetical_AP) TextView tvContainsAlphabetical;
    @BindView(R.id.tvContainsCharacters_AP) TextView tvContainsCharacters;
    @BindView(R.id.tvContainsLowercase_AP) TextView tvContainsLowercase;
    @BindView(R.id.tvContainsNumbers_AP) TextView tvContainsNumbers;
    @BindView(R.id.tvContainsSpecial_AP) TextView tvContainsSpecial;
    @BindView(R.id.tvContainsUppercase_AP) TextView tvContainsUppercase;
    /**
     * Whole requirement rows; a row is set to GONE when the presenter reports a minimum of zero
     * for it.
     */
    @BindView(R.id.llCharacters_AP) LinearLayout llCharacters;
    @BindView(R.id.llAlphabetical_AP) LinearLayout llAlphabetical;
    @BindView(R.id.llLowercase_AP) LinearLayout llLowercase;
    @BindView(R.id.llNumbers_AP) LinearLayout llNumbers;
    @BindView(R.id.llSpecial_AP) LinearLayout llSpecial;
    @BindView(R.id.llUppercase_AP) LinearLayout llUppercase;
    /**
     * Line under the current-password field, recoloured by showPasswordError.
     */
    @BindView(R.id.vCurrentUnderline_AP) View vCurrentUnderline;

    /**
     * Done item from the options menu, null until onPrepareOptionsMenu first runs.
     */
    private MenuItem mDoneItem;
    /**
     * Last state passed to enableDone; it starts false, so Done shows disabled until the presenter
     * enables it.
     */
    private boolean mDoneEnabled;

    @Override
    protected void initializeUi() {
        super.initializeUi();
        ActionBar actionBar = getSupportActionBar();

        // The support action bar can be null, in which case the back-arrow setup is skipped.
        if(null != actionBar) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.drawable_back));
        }

        // Focus gained on the new-password field shows the requirement panel and focus lost
        // removes it.
        etNewPassword.setOnFocusChangeListener((view, b) -> showRequirements(b));
    }

    @Override
    protected void initLocalization() {
        super.initLocalization();

        tvTitleHome.setText(LorrabexApplication.getLocalizedString("account"));
        tvDescriptionHome.setText(LorrabexApplication.getLocalizedString("set_new_password"));
        etCurrentPassword.setHint(LorrabexApplication.getLocalizedString("current_password"));
        etNewPassword.setHint(LorrabexApplication.getLocalizedString("new_password"));

        // Needs at least one character, since substring(0, 1) throws on an empty string;
        // "contains" becomes "Contains ", and the trailing space separates it from the count that
        // follows.
        String containsText = LorrabexApplication.getLocalizedString("contains");
        String capitalText = containsText.substring(0, 1).toUpperCase() + containsText.substring(1, containsText.length());

        capitalText = capitalText + " ";

        tvContainsAlphabetical.setText(capitalText);
        tvContainsCharacters.setText(capitalText);
        tvContainsLowercase.setText(capitalText);
        tvContainsNumbers.setText(capitalText);
        tvContainsSpecial.setText(capitalText);
        tvContainsUppercase.setText(capitalText);

        // Lower-cased so each label reads as the tail of "Contains " and the count; the setMin
        // methods later add that count in front of this text, so they must run after this method.
        tvAlphabetical.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_alphabetical_characters").toLowerCase());
        tvCharacters.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_characters").toLowerCase());
        tvLowercase.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_lowercase_characters").toLowerCase());
        tvNumbers.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_numerical_characters").toLowerCase());
        tvSpecial.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_special_characters").toLowerCase());
        tvUppercase.setText(LorrabexApplication.getLocalizedString("interactive_password_password_minimal_uppercase_characters").toLowerCase());
    }

    @Override
    protected int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LorrabexApplication app = (LorrabexApplication) getApplication();
        AnalyticsHelper analyticsHelper = new AnalyticsHelper(this, app, this);
        // Logs one screen view each time the activity is created, including re-creation.
        analyticsHelper.LogScreenview("Change Password screen");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus and the keyboard are requested half a second after each resume; the no-argument
        // Handler posts to the main thread's looper, where onResume runs, and onPause hides the
        // keyboard again.
        new Handler().postDelayed(this::showKeyboard, 500);
    }

    @Override
    protected void onPause() {
        super.onPause();

        hideKeyboard();
    }

    private void showKeyboard() {
        // Focus goes to the current-password field first, so the soft keyboard opens for it.
        etCurrentPassword.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // getSystemService may return null; then the field keeps focus but no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(etCurrentPassword, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    protected void initBranding() {
        super.initBranding();

        // Overrides whatever colour the base branding gave the title, keeping it black on this
        // screen.
        tvTitleHome.setTextColor(ContextCompat.getColor(this, R.color.black));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.done, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The reference is cached for enableDone, which does nothing until this runs. Each time
        // the menu is prepared, the icon is re-tinted and Done is set to the last requested state.
        mDoneItem = menu.findItem(R.id.iMenuDone);
        // Tints the icon black first; enableDone then sets the final tint, so with mDoneEnabled
        // false the icon ends grey_cool.
        menu.findItem(R.id.iMenuDone).getIcon().setColorFilter(ContextCompat.getColor(this, R.color.black), PorterDuff.Mode.SRC_IN);
        enableDone(mDoneEnabled);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.iMenuDone) {
            // Only the Done item reaches the presenter; every item, Done included, still goes on
            // to the superclass.
            getPresenter().onDoneClick();
        }

        return super.onOptionsItemSelected(item);
    }

    @OnTextChanged(R.id.etNewPassword_AP)
    void onNewPasswordChanged(CharSequence s) {
        // Called through the text watcher in the binding class on every change, deletions
        // included, with the whole current text as a String.
        getPresenter().onNewPasswordChanged(s.toString());
    }

    @OnTextChanged(R.id.etCurrentPassword_AP)
    void onCurrentPasswordChanged(CharSequence s) {
        getPresenter().onCurrentPasswordChanged(s.toString());
    }

    @Override
    public void showProgress() {
        // The keyboard is hidden before the spinner appears.
        hideKeyboard();

        // Fades in over 400 ms; a second call while visible just animates to the same alpha.
        pbPassword.animate()
                .setDuration(400)
                .alpha(1)
                .start();
    }

    @Override
    public void hideProgress() {
        pbPassword.animate()
                .setDuration(400)
                .alpha(0)
                .start();
    }

    @Override
    public void showMessage(String message) {
        // The number of lines allowed grows with message length at 50 characters a line, never
        // below 2.
        int length = message.length();
        Snackbar snackbar = Snackbar.make(findViewById(R.id.rlContainer_AP),message, Snackbar.LENGTH_SHORT);

        int lineCount = 2;

        float lineCountFloat = (float) length / 50;

        // E.g. 120 characters gives 2.4, rounded up to 3 lines; 100 gives exactly 2.0, which is
        // not above 2, so it stays 2; 80 gives 1.6 and also stays 2.
        if(lineCountFloat > 2) lineCount = (int) Math.ceil(lineCountFloat);

        // Snackbar text is found by its library id, and its line limit is raised so long messages
        // are not cut short.
        TextView tvMessage = snackbar.getView().findViewById(R.id.snackbar_text);
        tvMessage.setMaxLines(lineCount);

        snackbar.show();
    }

    @Override
    public void navigateBack() {
        // Finishing the activity returns to whichever screen opened it.
        finish();
    }

    public void showRequirements(boolean hasFocus) {
        // GONE rather than INVISIBLE, so the panel takes no space while the field lacks focus.
        vRequirements.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    private int getPassedColor(boolean hasPassed) {
       // midGreen for a met requirement, pinkishGreyTwo for one not met.
       return hasPassed ? ContextCompat.getColor(this, R.color.midGreen) : ContextCompat.getColor(this, R.color.pinkishGreyTwo);
    }

    @Override
    public void passCharacters(boolean passed) {
        tvCharacters.setTextColor(getPassedColor(passed));
        tvContainsCharacters.setTextColor(getPassedColor(passed));

        ivTickChar.setColorFilter(getPassedColor(passed), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void passLowercase(boolean passed) {
        tvLowercase.setTextColor(getPassedColor(passed));
        tvContainsLowercase.setTextColor(getPassedColor(passed));
        ivTickLowercase.setColorFilter(getPassedColor(passed), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void passUppercase(boolean passed) {
        ivTickUppercase.setColorFilter(getPassedColor(passed), PorterDuff.Mode.SRC_ATOP);
        tvUppercase.setTextColor(getPassedColor(passed));
        tvContainsUppercase.setTextColor(getPassedColor(passed));
    }

    @Override
    public void passAlphabetical(boolean passed) {
        ivTickAlphabetical.setColorFilter(getPassedColor(passed), PorterDuff.Mode.SRC_ATOP);
        tvAlphabetical.setTextColor(getPassedColor(passed));
        tvContainsAlphabetical.setTextColor(getPassedColor(passed));
    }

    @Override
    public void passNumerical(boolean passed) {
        tvNumbers.setTextColor(getPassedColor(passed));
        tvContainsNumbers.setTextColor(getPassedColor(passed));
        ivTickNumbers.setColorFilter(getPassedColor(passed), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void passSpecial(boolean passed) {
        tvSpecial.setTextColor(getPassedColor(passed));
        tvContainsSpecial.setTextColor(getPassedColor(passed));
        ivTickSpecial.setColorFilter(getPassedColor(passed), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void enableDone(boolean enable) {
        // The state is stored before the null check.
        mDoneEnabled = enable;
        // This is null until onPrepareOptionsMenu has run, which then applies the last requested state.
        if (mDoneItem == null) return;

        mDoneItem.setEnabled(enable);
        // Enabled is black, the same as the first tint in onPrepareOptionsMenu; disabled is
        // grey_cool.
        int colorRes = enable ? R.color.black : R.color.grey_cool;
        mDoneItem.getIcon().setColorFilter(ContextCompat.getColor(this, colorRes), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setMinCount(long minCount) {
        // Zero hides the whole row; otherwise the count goes in front of the label's current text,
        // e.g. 8 and "characters" give "8 characters". Each call adds the count again, so the
        // presenter is expected to call this once after initLocalization.
        if(minCount == 0) {
            llCharacters.setVisibility(View.GONE);
        } else {
            String minimized = minCount + " " + tvCharacters.getText().toString();
            tvCharacters.setText(minimized);
        }
    }

    @Override
    public void setMinAlphabetical(long minCount) {
        // Same rule as setMinCount, applied to the alphabetical row.
        if(minCount == 0) {
            llAlphabetical.setVisibility(View.GONE);
        } else {
            String minimized = minCount + " " + tvAlphabetical.getText().toString();
            tvAlphabetical.setText(minimized);
        }
    }

    @Override
    public void setMinLowercase(long minCount) {
        // Same rule as setMinCount, applied to the lowercase row.
        if(minCount == 0) {
            llLowercase.setVisibility(View.GONE);
        } else {
            String minimized = minCount + " " + tvLowercase.getText().toString();
            tvLowercase.setText(minimized);
        }
    }

    @Override
    public void setMinUppercase(long minCount) {
        // Same rule as setMinCount, applied to the uppercase row.
        if(minCount == 0) {
            llUppercase.setVisibility(View.GONE);
        } else {
            String minimized = minCount + " " + tvUppercase.getText().toString();
            tvUppercase.setText(minimized);
        }
    }

    @Override
    public void setMinNumerical(long minCount) {
        // Same rule as setMinCount, applied to the numbers row.
        if(minCount == 0) {
            llNumbers.setVisibility(View.GONE);
        } else {
            String minimized = minCount + " " + tvNumbers.getText().toString();
            tvNumbers.setText(minimized);
        }
    }

    @Override
    public void setMinSpecial(long minCount) {
        // Same rule as setMinCount, applied to the special-characters row.
        if(minCount == 0) {
            llSpecial.setVisibility(View.GONE);
        } else {
            String minimized = minCount + " " + tvSpecial.getText().toString();
            tvSpecial.setText(minimized);
        }
    }

    @Override
    public void showPasswordError(boolean show) {
        // orangeyRed marks the current password as wrong; light_gray is the normal underline.
        vCurrentUnderline.setBackgroundColor( show ? ContextCompat.getColor(this, R.color.orangeyRed) : ContextCompat.getColor(this, R.color.light_gray));
    }
}
