/*
 * Runs the change-password screen. initialize() clears both typed passwords and pushes the
 * minimums from the user's company password requirements to the view. Each edit re-checks the new
 * password against those minimums, reports every rule's pass state, and enables Done only when all
 * rules pass and a current password is present. onDoneClick sends an AccountSettingsRequest
 * through the interactor, and PasswordObserver then either navigates back or turns the failure
 * into a message. initialize() must run before the change callbacks, because validation calls
 * length() and isEmpty() on both stored strings.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.password;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.PasswordRequirements;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.settings.password.contract.IPasswordPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.password.contract.IPasswordView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

public class PasswordPresenter implements IPasswordPresenter {

    private IPasswordView mView;
    private User mUser;
    private PostInteractor<AccountSettingsRequest> mInteractor;
    private Gson mGson;

    /**
     * Current password as typed; only whether it is empty matters for enabling Done.
     */
    private String mPassword;
    /**
     * New password; this is the only value checked against the requirements.
     */
    private String mNewPassword;


    public PasswordPresenter(IPasswordView view, User user, PostInteractor<AccountSettingsRequest> postInteractor) {
        mView = view;
        mUser = user;
        mInteractor = postInteractor;
        // Used only to parse HTTP error bodies into ErrorMessage.
        mGson = new Gson();
    }

    @Override
    public void initialize() {
        // Empty strings rather than null let validatePassword work before the user has typed into
        // both fields.
        mNewPassword = "";
        mPassword = "";
        PasswordRequirements requirements = mUser.getCompany().getRequirements();
        mView.setMinCount(requirements.getMinCount());
        mView.setMinAlphabetical(requirements.getMinAlphabetical());
        mView.setMinLowercase(requirements.getMinLowercase());
        mView.setMinUppercase(requirements.getMinUppercase());
        mView.setMinSpecial(requirements.getMinSpecial());
        mView.setMinNumerical(requirements.getMinNumerical());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Progress is hidden here as well as in the observer, so a request stopped mid-flight does
        // not leave the spinner showing.
        mInteractor.unSubscribe();
        mView.hideProgress();
    }

    @Override
    public void onDoneClick() {
        AccountSettingsRequest request = new AccountSettingsRequest();
        // The request carries the user's language id along with the new and current passwords.
        request.setLanguage(mUser.getLanguage().getId());
        request.setPassword(mNewPassword);
        request.setCurrentPassword(mPassword);
        mView.showProgress();
        mInteractor.execute(request, new PasswordObserver());
    }


    @Override
    public void onCurrentPasswordChanged(String password) {
        mPassword = password;
        // Editing the current password clears any "incorrect password" flag set by an earlier
        // failed request.
        mView.showPasswordError(false);
        mView.enableDone(validatePassword(mPassword, mNewPassword));
    }

    @Override
    public void onNewPasswordChanged(String newPassword) {
        mNewPassword = newPassword;
        // Only the current-password field carries an error flag, so nothing is cleared here.
        mView.enableDone(validatePassword(mPassword, mNewPassword));
    }

    /**
     * Counts each character class of newPassword via StringUtil and compares each count with its
     * minimum using >=. It reports all six results to the view and returns true only when all pass
     * and password is non-empty. Example with minCount 8, minNumerical 1 and other minimums 0:
     * "abcdefg1" passes (8>=8, 1>=1), but the result is still false while the current password is
     * "".
     */
    private boolean validatePassword(String password, String newPassword) {
        PasswordRequirements requirements = mUser.getCompany().getRequirements();
        int count = newPassword.length();
        int alphabeticalCount = StringUtil.getAlphabeticalCount(newPassword);
        int lowercaseCount = StringUtil.getLowerCaseCount(newPassword);
        int uppercaseCount = StringUtil.getUpperCaseCount(newPassword);
        int specialCount = StringUtil.getSpecialCount(newPassword);
        int numericalCount = StringUtil.getNumericCount(newPassword);
        boolean passesCharacters = count >= requirements.getMinCount();
        boolean passesAlphabetical = alphabeticalCount >= requirements.getMinAlphabetical();
        boolean passesLowercase = lowercaseCount >= requirements.getMinLowercase();
        boolean passesUppercase = uppercaseCount >= requirements.getMinUppercase();
        boolean passesSpecial = specialCount >= requirements.getMinSpecial();
        boolean passesNumeric = numericalCount >= requirements.getMinNumerical();
        // Pass states are pushed on every call, so the checklist tracks the new password even
        // while Done stays disabled.
        mView.passCharacters(passesCharacters);
        mView.passAlphabetical(passesAlphabetical);
        mView.passLowercase(passesLowercase);
        mView.passUppercase(passesUppercase);
        mView.passSpecial(passesSpecial);
        mView.passNumerical(passesNumeric);

        // The current password is only required to be non-empty; it is never compared with the new
        // one.
        if (!passesCharacters || !passesAlphabetical || !passesLowercase || !passesUppercase ||
                !passesSpecial || !passesNumeric || password.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Receives the outcome of the update request; the returned User is not used beyond signalling
     * success.
     */
    private class PasswordObserver implements Observer<User> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgress();
            // An HTTP error body is parsed as ErrorMessage JSON. A field of "current_password"
            // shows the localized incorrect-password text and flags the field, other fields show
            // the server's own message, and a null parse result shows nothing.
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                try {
                    ErrorMessage errorMessage =
                            mGson.fromJson(httpException.response().errorBody().string(), ErrorMessage.class);
                    if (errorMessage != null) {
                        if ("current_password".equals(errorMessage.getField())) {
                            mView.showMessage(LorrabexApplication.getLocalizedString("incorrect_password"));
                            mView.showPasswordError(true);
                        } else {
                            mView.showMessage(errorMessage.getMessage());
                        }
                    }
                } catch (IOException | JsonParseException e1) {
                    // If the body cannot be read or parsed, the generic error is shown instead.
                    e1.printStackTrace();
                    mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } else {
                // Any non-HTTP failure gets the generic localized error.
                mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(User user) {
            // On success the spinner stops and the screen closes.
            mView.hideProgress();
            mView.navigateBack();
        }
    }
}
