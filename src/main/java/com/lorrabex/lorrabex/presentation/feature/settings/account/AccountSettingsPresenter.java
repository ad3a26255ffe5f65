/*
 * Drives the account settings screen. It shows the user passed in, tracks the edited first name,
 * last name and email, and enables the done action only while all three hold a non-space
 * character. The update goes through the account interactor; on success the returned user is
 * merged into the application's cached registration details before the view navigates back. Logout
 * runs as a chain: fetch registration details for the saved email, cache them, then call the
 * logout interactor and tell the view to log out whether that call succeeds or fails. Server
 * errors arrive as JSON bodies parsed into ErrorMessage and shown as messages.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.account;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.settings.account.contract.IAccountSettingsPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.account.contract.IAccountSettingsView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

public class AccountSettingsPresenter implements IAccountSettingsPresenter {

    private IAccountSettingsView mView;
    private PostInteractor<AccountSettingsRequest> mAccountInteractor;
    private Interactor mLogoutInteractor;
    private PostInteractor<EmailWrapper> mRegistrationInteractor;
    private User mUser;

    private Gson mGson;
    /**
     * Current edited values, seeded from the user and replaced on each text change; the update
     * request is built from these, not from mUser.
     */
    private String mFirstName;
    private String mLastName;
    private String mEmail;

    public AccountSettingsPresenter(IAccountSettingsView view, User user,
                                    PostInteractor<AccountSettingsRequest> interactor,
                                    Interactor logoutInteractor,
                                    PostInteractor<EmailWrapper> registrationInteractor) {
        mView = view;
        mGson = new Gson();
        mLogoutInteractor = logoutInteractor;
        mAccountInteractor = interactor;
        mUser = user;
        // Seeding from the user lets validate pass before any edit, so an unchanged form is
        // already valid.
        mFirstName = mUser.getFirstName();
        mLastName = mUser.getLastName();
        mEmail = mUser.getEmail();
        mRegistrationInteractor = registrationInteractor;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void initialize() {
        mView.setEmail(mUser.getEmail());
        mView.setFirstName(mUser.getFirstName());
        mView.setLastName(mUser.getLastName());
        // An empty name part gives no letter. For example, "Ann" with a last word of "Dijk" gives
        // "AD".
        mView.setProfileLetters(StringUtil.getFirstLetter(mFirstName)
                + StringUtil.getFirstLetter(StringUtil.getLastWord(mLastName)));
        // The first name is passed as the key for the profile color.
        mView.setProfileColorIndex(mFirstName);
        // A user with at least one SSO entry puts the view in SSO-only mode; a null or empty list
        // leaves the view unchanged.
        if (mUser.getSsos() != null && mUser.getSsos().size() > 0)
            mView.setSsoOnly(true);
    }

    @Override
    public void onStop() {
        // Cancels a pending account update so its observer no longer reaches the view, and hides
        // the progress that observer would have hidden.
        mAccountInteractor.unSubscribe();
        mView.hideProgress();
    }

    @Override
    public void onDoneClick() {
        mView.showProgress();
        proceedRequest();
    }

    private void proceedRequest() {
        AccountSettingsRequest requestBody = new AccountSettingsRequest();
        requestBody.setFirstName(mFirstName);
        requestBody.setLastName(mLastName);
        requestBody.setEmail(mEmail);
        // Language comes from the original user because the form does not edit it; getLanguage
        // must be non-null here.
        requestBody.setLanguage(mUser.getLanguage().getId());
        mAccountInteractor.execute(requestBody, new AccountObserver());
    }

    @Override
    public void onPasswordClick() {
        mView.navigateToPassword(mUser);
    }

    @Override
    public void onFirstNameChanged(String firstName) {
        mFirstName = firstName;
        // Only space characters are removed before the check, so "  " counts as empty and shows
        // the error, while "Ann" does not.
        mView.showFirstNameError(firstName.replace(" ", "").isEmpty());
        mView.enableDone(validate());
    }

    @Override
    public void onLastNameChanged(String lastName) {
        mLastName = lastName;
        mView.showLastNameError(lastName.replace(" ", "").isEmpty());
        mView.enableDone(validate());
    }

    @Override
    public void onEmailChanged(String email) {
        mEmail = email;
        // Any server-side email message is cleared as soon as the text changes; the highlight then
        // reflects only whether the field is blank.
        mView.showEmailError(false);
        mView.showEmailErrorHighlight(email.replace(" ", "").isEmpty());
        mView.enableDone(validate());
    }

    @Override
    public void onLogoutClick() {
        // The details lookup uses the saved email, not the edited one.
        EmailWrapper emailWrapper = new EmailWrapper();
        emailWrapper.setEmail(mUser.getEmail());
        mRegistrationInteractor.execute(emailWrapper, new DetailsObserver());
    }

    /**
     * Reports logout to the view on both success and error, so the view's logout step runs
     * whatever the server answers, always with the cached details.
     */
    private class LogoutObserver implements Observer {
        RegistrationDetails mRegistrationDetails;

        LogoutObserver(RegistrationDetails registrationDetails) {
            mRegistrationDetails = registrationDetails;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.onLogout(mRegistrationDetails);
        }

        @Override
        public void onNext(Object o) {
            mView.onLogout(mRegistrationDetails);
        }
    }

    private class DetailsObserver implements Observer<RegistrationDetails> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            ErrorMessage errorMessage;
            // An HTTP error body is parsed as ErrorMessage; a body that parses to null shows
            // nothing, while an unreadable or malformed body, or any non-HTTP error, shows the
            // generic localized message.
            if (e instanceof HttpException) {
                try {
                    errorMessage = mGson.fromJson(((HttpException) e).response()
                            .errorBody()
                            .string(), ErrorMessage.class);
                    if (errorMessage != null) mView.showMessage(errorMessage.getMessage());
                } catch (IOException | JsonParseException e1) {
                    mView.showMessage(LorrabexApplication
                            .getLocalizedString("error_something_went_wrong"));
                }
            } else {
                mView.showMessage(LorrabexApplication
                        .getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(RegistrationDetails details) {
            // Without a user in the details the chain stops here, so no logout call is made and
            // the view gets no message.
            if (details.getUser() == null) return;
            // The saved email of the user, not the field's possibly unsaved text.
            details.setEmail(mUser.getEmail());
            LorrabexApplication.getInstance().cacheUser(details);
            // Caching happens before logout, so the details are stored by the time the view's
            // onLogout runs.
            mLogoutInteractor.execute(new LogoutObserver(details));
        }
    }

    class AccountObserver implements Observer<User> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Progress is hidden first for every error; only HTTP errors can lead to a message,
            // and other errors end here silently.
            mView.hideProgress();
            ErrorMessage errorMessage = null;
            if (e instanceof HttpException) {
                try {
                    errorMessage = mGson.fromJson(((HttpException) e).response()
                            .errorBody()
                            .string(), ErrorMessage.class);

                    if (errorMessage != null) {
                        // An error on the "email" field also highlights the email line; any other
                        // field only shows the message.
                        if ("email".equals(errorMessage.getField())) {
                            mView.showEmailErrorHighlight(true);
                            mView.showMessage(errorMessage.getMessage());
                        } else {
                            mView.showMessage(errorMessage.getMessage());
                        }
                    }
                } catch (IOException | JsonParseException e1) {
                    // Read or parse failures of the error body are only printed; the user sees
                    // nothing.
                    e1.printStackTrace();
                }
            }
        }

        @Override
        public void onNext(User user) {
            RegistrationDetails details = LorrabexApplication.getInstance()
                    .getCachedUser();
            // With no cached details the cache is left as is and the view still navigates back
            // with the returned user.
            if (details != null) {
                details.setEmail(user.getEmail());
                // The returned user takes the cached user's language before replacing it in the
                // cache; details.getUser() must be non-null here.
                user.setLanguage(details.getUser().getLanguage());
                details.setUser(user);
                LorrabexApplication.getInstance().cacheUser(details);
            }
            mView.hideProgress();
            mView.navigateBack(user);
        }
    }

    /**
     * True only when all three values are non-null and keep at least one character after spaces
     * are removed; for example "Ann", " ", "a@b" fails on the last name.
     */
    private boolean validate() {
        return mFirstName != null && !mFirstName.replace(" ", "").isEmpty()
                && mLastName != null &&! mLastName.replace(" ", "").isEmpty()
                && mEmail != null && !mEmail.replace(" ", "").isEmpty();
    }
}
