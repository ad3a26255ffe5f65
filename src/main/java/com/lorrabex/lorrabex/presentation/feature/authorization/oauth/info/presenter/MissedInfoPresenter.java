/*
 * Collects the first name, last name and email that an SSO sign-in left missing and submits them
 * as a registration request. The constructor picks the registration details, and initialize
 * prefills the request and view from the query of the stored SSO URL. Each field callback writes
 * into the shared mRequest and re-runs validation to toggle the register button. A register tap
 * starts the interactor with a RegistrationObserver, which shares isProcessing and mDetails with
 * the presenter: success caches the new user and opens the dashboard, and failure shows a server
 * or generic error.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.presenter;

import android.net.Uri;
import android.util.Patterns;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.contract.IMissedInfoPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.contract.IMissedInfoView;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

public class MissedInfoPresenter implements IMissedInfoPresenter {
    private final Gson mGson;
    private PostInteractor<RegistrationRequest> mInteractor;
    /**
     * Handed back on a back press, and replaced by the registered user's details on success.
     */
    private RegistrationDetails mDetails;
    private IMissedInfoView mView;
    private RegistrationRequest mRequest;
    /**
     * Set by a register tap and cleared by onError or onStop; while it is set, further taps do
     * nothing.
     */
    private boolean isProcessing;

    public MissedInfoPresenter(IMissedInfoView view,
                               RegistrationDetails details,
                               PostInteractor<RegistrationRequest> interactor) {
        mInteractor = interactor;
        mView = view;
        mRequest = new RegistrationRequest();
        mGson = new Gson();
        // The factory passes null when the screen got no extras, so the application's cached user
        // is used instead.
        if (details == null) {
            mDetails = LorrabexApplication.getInstance().getCachedUser();
        } else {
            mDetails = details;
        }
    }

    @Override
    public void initialize() {
        Uri uri = Uri.parse(LorrabexApplication.getInstance().getSsoUrl());
        mRequest.setService(getParameter(uri, "service"));
        mRequest.setIdPID(getParameter(uri, "IdPID"));
        mRequest.setCode(mDetails.getCode());
        // Only parameters present in the URL are copied. An email from the URL also overwrites the
        // one in mDetails, so onBackPressed returns it.
        if (getParameter(uri, "email") != null) {
            mDetails.setEmail(getParameter(uri, "email"));
            mRequest.setEmail(mDetails.getEmail());
            mView.setEmail(mDetails.getEmail());
        }
        if (getParameter(uri, "first_name") != null) {
            mRequest.setFirstName(getParameter(uri, "first_name"));
            mView.setFirstName(getParameter(uri, "first_name"));
        }
        if (getParameter(uri, "last_name") != null) {
            mRequest.setLastName(getParameter(uri, "last_name"));
            mView.setLastName(getParameter(uri, "last_name"));
        }
        // The button starts disabled even when every field was prefilled, because only a
        // field-change callback enables it.
        mView.enableRegister(false);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // Progress is hidden only if a request was marked as running, and the flag is reset so a
        // later tap can submit again.
        mInteractor.unSubscribe();
        if (isProcessing) {
            isProcessing = false;
            mView.hideProgress();
        }
    }

    @Override
    public void onFirstNameChanged(String firstName) {
        mRequest.setFirstName(firstName);
        mView.enableRegister(validate());
    }

    @Override
    public void onLastNameChanged(String lastName) {
        mRequest.setLastName(lastName);
        mView.enableRegister(validate());
    }

    @Override
    public void onEmailChanged(String email) {
        mRequest.setEmail(email);
        mView.enableRegister(validate());
    }

    @Override
    public void onRegisterClick() {
        if (isProcessing) {
            return;
        }
        if (validate()) {
            isProcessing = true;
            mView.showProgress();
            mInteractor.execute(mRequest, new RegistrationObserver());
        } else {
            showErrors();
        }
    }

    @Override
    public void onBackPressed() {
        mView.goBack(mDetails);
    }

    /**
     * Reports only the first failing field, checked as first name, then last name, then email. For
     * example, with both names empty only the first-name message shows: the provide_value string,
     * a space, then the first_name string.
     */
    private void showErrors() {
        String base = LorrabexApplication.getLocalizedString("provide_value");
        if (!validateFirstName()) {
            mView.showError(String.format("%s %s", base, LorrabexApplication.getLocalizedString("first_name")));
        } else if (!validateLastName()) {
            mView.showError(String.format("%s %s", base, LorrabexApplication.getLocalizedString("last_name")));
        } else if (!validateEmail()) {
            if (mRequest.getEmail() == null || mRequest.getEmail().isEmpty()) {
                mView.showError(String.format("%s %s", base, LorrabexApplication.getLocalizedString("email")));
            } else {
                mView.showError(LorrabexApplication.getLocalizedString("validation_email_incorrect"));
            }
        }
    }

    private boolean validate() {
        return validateFirstName() && validateLastName() && validateEmail();
    }

    private boolean validateFirstName() {
        // One character, even a space, counts as provided.
        return mRequest.getFirstName() != null && mRequest.getFirstName().length() >= 1;
    }

    private boolean validateLastName() {
        return mRequest.getLastName() != null && mRequest.getLastName().length() >= 1;
    }

    private boolean validateEmail() {
        String value = mRequest.getEmail() != null
                ? mRequest.getEmail()
                : "";
        return !value.isEmpty() && Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * Returns null when the URI has no query or lacks the key, so callers test for presence with a
     * null check.
     */
    private String getParameter(Uri uri, String key) {
        return uri.getQuery() != null && uri.getQueryParameter(key) != null
                ? uri.getQueryParameter(key)
                : null;
    }

    private class RegistrationObserver implements Observer<User> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Cleared first so the user can retry after any failure.
            isProcessing = false;
            try {
                if (e instanceof HttpException) {
                    // An HTTP error's body is parsed from JSON into ErrorMessage and its message
                    // is shown. A body that cannot be read or parsed is printed and dropped, and
                    // progress is still hidden below.
                    ErrorMessage message = mGson.fromJson(((HttpException) e).response().errorBody().string(), ErrorMessage.class);
                    if (message != null) {
                        mView.showError(message.getMessage());
                    }
                } else {
                    mView.showError(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            }
            mView.hideProgress();
        }

        @Override
        public void onNext(User user) {
            // The stored SSO URL is cleared, and the returned user becomes both mDetails and the
            // cached user before the dashboard opens.
            LorrabexApplication.getInstance().clearSsoUrl();
            mView.hideProgress();
            mDetails = new RegistrationDetails(user);
            LorrabexApplication.getInstance().cacheUser(mDetails);
            mView.navigateToDashboard(user);
        }
    }
}
