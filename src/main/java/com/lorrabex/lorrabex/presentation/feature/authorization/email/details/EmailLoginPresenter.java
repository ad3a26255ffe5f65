/*
 * Drives the e-mail login screen. It keeps the latest text from onEmailChanged, checks it on
 * onNextClick, and runs the details lookup through the PostInteractor with a DetailsObserver.
 * isProcessing blocks repeat requests until onNext, onError or onStop clears it, and onStop also
 * unsubscribes the interactor. A result that has a user fills in a missing e-mail, is cached in
 * LorrabexApplication and opens the password step. A server error shows the message from its error
 * body when that body parses.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.email.details;

import android.util.Patterns;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.contract.IEmailLoginPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.contract.IEmailLoginView;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

/**
 * E-mail step of login: asks the server for the account's login details and hands them to the
 * password step. An address without an account shows an error.
 */
public class EmailLoginPresenter implements IEmailLoginPresenter {
    private IEmailLoginView mView;
    private PostInteractor<EmailWrapper> mInteractor;
    private Gson mGson;
    /**
     * Starts empty rather than null, so the isEmpty check in onNextClick works before any text
     * change arrives.
     */
    private String mEmail = "";
    private boolean isProcessing;

    EmailLoginPresenter(IEmailLoginView view, PostInteractor<EmailWrapper> interactor) {
        mView = view;
        mInteractor = interactor;
        mGson = new Gson();
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        mInteractor.unSubscribe();
        // Reset on stop so that a request cut off by unSubscribe does not block the next Next tap.
        isProcessing = false;
        mView.hideProgress();
    }

    @Override
    public void onEmailChanged(String email) {
        mEmail = email;
        mView.setError(null);
    }

    @Override
    public void onNextClick() {
        if (isProcessing) return;
        if (mEmail.isEmpty()) {
            // Joins the two localized strings with one space; for example, "Please provide" and
            // "Email" give "Please provide Email".
            mView.setError(String.format("%s %s", LorrabexApplication.getLocalizedString("provide_value"),
                    LorrabexApplication.getLocalizedString("email")));
        } else if (!Patterns.EMAIL_ADDRESS.matcher(mEmail).matches()) {
            mView.setError(LorrabexApplication.getLocalizedString("validation_email_incorrect"));
        } else {
            // Set before execute, so an immediate callback that clears the flag leaves it cleared.
            isProcessing = true;
            mView.showProgress();
            mInteractor.execute(new EmailWrapper(mEmail), new DetailsObserver());
        }
    }

    private class DetailsObserver implements Observer<RegistrationDetails> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            isProcessing = false;
            mView.hideProgress();
            String message = LorrabexApplication.getLocalizedString("error_something_went_wrong");
            if (e instanceof HttpException) {
                try {
                    // The error body is read once as a string and parsed into ErrorMessage; if
                    // reading or parsing fails, the generic message stays.
                    ErrorMessage error = mGson.fromJson(((HttpException) e).response().errorBody().string(), ErrorMessage.class);
                    if (error != null && error.getMessage() != null) {
                        message = error.getMessage();
                    }
                } catch (IOException | JsonParseException e1) {
                    e1.printStackTrace();
                }
            }
            mView.setError(message);
        }

        @Override
        public void onNext(RegistrationDetails details) {
            isProcessing = false;
            mView.hideProgress();
            // A response without a user is treated like an unknown address.
            if (details == null || details.getUser() == null) {
                mView.setError(LorrabexApplication.getLocalizedString("validation_email_incorrect"));
                return;
            }
            if (details.getEmail() == null) {
                details.setEmail(mEmail);
            }
            // The password step reads the cached details when the login succeeds.
            LorrabexApplication.getInstance().cacheUser(details);
            mView.navigateToPassword(details);
        }
    }
}
