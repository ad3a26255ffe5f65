/*
 * Drives the update-password screen: it loads the password requirements, checks each typed
 * password against them, and sends the new password with the user's language when update is
 * tapped. initialize must run first, since it resets the password, disables the popup and Done,
 * and starts the requirements fetch, after which RequirementsObserver stores the limits, shows
 * them and enables the popup. Each text change re-validates and toggles Done, and a click builds
 * an AccountSettingsRequest for the post interactor, whose PasswordObserver either navigates back
 * with the returned user or shows an error. mRequirements and mNewPassword are the state these
 * steps share.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.update;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.PasswordRequirements;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.update.contract.IUpdatePasswordPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.update.contract.IUpdatePasswordView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

public class UpdatePasswordPresenter implements IUpdatePasswordPresenter {
    private IUpdatePasswordView mView;
    private User mUser;
    private PostInteractor<AccountSettingsRequest> mInteractor;
    private Interactor mRequirementsInteractor;
    /**
     * Null until the fetch succeeds; while null, every password fails validation.
     */
    private PasswordRequirements mRequirements;

    /**
     * Last text received from the view, and the value onUpdateClick sends.
     */
    private String mNewPassword;

    public UpdatePasswordPresenter(IUpdatePasswordView view, User user,
                                   PostInteractor<AccountSettingsRequest> interactor,
                                   Interactor requirementsInteractor) {
        mView = view;
        mUser = user;
        mInteractor = interactor;
        mRequirementsInteractor = requirementsInteractor;
    }

    @Override
    public void initialize() {
        // Starting from an empty string means a click before any typing sends an empty password
        // rather than null.
        mNewPassword = "";
        this.mView.enablePopup(false);
        this.mView.enableDone(false);
        // The result arrives in RequirementsObserver; until then the popup and Done stay disabled.
        mRequirementsInteractor.execute(new RequirementsObserver());
    }

    /**
     * Package-private so the inner observer can call it; every limit reaches the view before the
     * popup is enabled, so the popup never shows without values.
     */
    void onRequirementsFetched(PasswordRequirements requirements){
        mRequirements = requirements;
        mView.setMinCount(requirements.getMinCount());
        mView.setMinAlphabetical(requirements.getMinAlphabetical());
        mView.setMinLowercase(requirements.getMinLowercase());
        mView.setMinUppercase(requirements.getMinUppercase());
        mView.setMinSpecial(requirements.getMinSpecial());
        mView.setMinNumerical(requirements.getMinNumerical());
        this.mView.enablePopup(true);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Only the update request is cancelled here; the requirements interactor is not
        // unsubscribed.
        mInteractor.unSubscribe();
    }

    private boolean validatePassword(String password) {
        // Without requirements the checks are skipped, so the row indicators keep their last state
        // and Done stays off.
        if (mRequirements == null) {
            return false;
        }
        int length = password.length();
        int alphabeticalCount = StringUtil.getAlphabeticalCount(password);
        int lowerCaseCount = StringUtil.getLowerCaseCount(password);
        int upperCaseCount = StringUtil.getUpperCaseCount(password);
        int specialCount = StringUtil.getSpecialCount(password);
        int numericCount = StringUtil.getNumericCount(password);

        // A rule passes when its count meets or exceeds the minimum: with minCount 8 and
        // minNumerical 1, "abcdefg1" passes both, while "abcdefgh" fails only the numeric rule.
        boolean passCharactersCount = length >= mRequirements.getMinCount();
        boolean passAlphabeticalCount = alphabeticalCount >= mRequirements.getMinAlphabetical();
        boolean passLowercaseCount = lowerCaseCount >= mRequirements.getMinLowercase();
        boolean passUppercaseCount = upperCaseCount >= mRequirements.getMinUppercase();
        boolean passSpecialCount = specialCount >= mRequirements.getMinSpecial();
        boolean passNumberCount = numericCount >= mRequirements.getMinNumerical();

        // Every indicator is refreshed on each keystroke, not only the failing ones.
        mView.passCharacters(passCharactersCount);
        mView.passAlphabetical(passAlphabeticalCount);
        mView.passLowercase(passLowercaseCount);
        mView.passUppercase(passUppercaseCount);
        mView.passSpecial(passSpecialCount);
        mView.passNumerical(passNumberCount);

        // Done needs all six rules to pass at once.
        return passCharactersCount && passAlphabeticalCount && passLowercaseCount &&
                passUppercaseCount && passSpecialCount && passNumberCount;
    }

    @Override
    public void onPasswordChanged(String password) {
        mNewPassword = password;
        // Requirements show only while the field has text, so clearing it hides them.
        mView.showRequirements(!mNewPassword.isEmpty());
        mView.enableDone(validatePassword(mNewPassword));
    }

    @Override
    public void onUpdateClick() {
        AccountSettingsRequest request = new AccountSettingsRequest();
        // The request carries the user's current language id along with the password.
        request.setLanguage(mUser.getLanguage().getId());
        request.setPassword(mNewPassword);
        // PasswordObserver hides this progress in both onNext and onError.
        mView.showProgress();
        mInteractor.execute(request, new PasswordObserver());
    }

    private class PasswordObserver implements Observer<User> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgress();
            try {
                // HTTP errors are read as a JSON body mapped to ErrorMessage; if Gson returns
                // null, as for an empty body, no message is shown.
                if (e instanceof HttpException) {
                    HttpException error = (HttpException) e;
                    Gson gson = new Gson();
                    ErrorMessage errorMessage =
                            gson.fromJson(error.response().errorBody().string(), ErrorMessage.class);
                    if (errorMessage != null) {
                        mView.showMessage(errorMessage.getMessage());
                    }

                } else {
                    // Any failure that is not an HTTP error gets the generic localized message.
                    mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } catch (IOException | JsonParseException e1) {
                // A failure to read or parse the error body is logged, and the user gets the
                // generic localized message.
                e1.printStackTrace();
                mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(User user) {
            mView.hideProgress();
            // The user returned by the server is handed to the view as it navigates back.
            mView.navigateBack(user);
        }
    }

    private class RequirementsObserver implements Observer<PasswordRequirements>{

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // On failure mRequirements stays null and the popup stays disabled, so Done can never
            // be enabled; the user is told that loading failed.
            mView.hideProgress();
            mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
        }

        @Override
        public void onNext(PasswordRequirements passwordRequirements) {
            mView.hideProgress();
            onRequirementsFetched(passwordRequirements);
        }
    }
}
