/*
 * Keeps the code typed on the registration-code screen, rejects an empty one, and sends it through
 * the injected PostInteractor while a processing flag blocks repeat submissions. The inner
 * observer clears that flag and the progress indicator on either outcome. On failure it turns a
 * parsable HTTP error body into the shown message; on success it forwards the returned details to
 * the options screen. onStop cancels any running request and resets the same flag and progress
 * state.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.code;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.AuthCode;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.contract.IRegistrationCodePresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.contract.IRegistrationCodeView;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

/**
 * Sends the entered program code and passes the returned details, with the code set on them, to
 * the registration options.
 */
public class RegistrationCodePresenter implements IRegistrationCodePresenter {
    private IRegistrationCodeView mView;
    private RegistrationDetails mDetails;
    private PostInteractor<AuthCode> mInteractor;
    private Gson mGson;
    /**
     * Starts empty, so a register tap before any onCodeChanged call shows the missing-value error
     * instead of sending.
     */
    private String mCode = "";
    /**
     * True from a send until onNext, onError or onStop; while it is set, onRegisterClick returns
     * at once.
     */
    private boolean isProcessing;

    /**
     * details are present only when coming back from the options screen; their code is shown
     * again.
     */
    RegistrationCodePresenter(IRegistrationCodeView view, @Nullable RegistrationDetails details,
                              PostInteractor<AuthCode> interactor) {
        mView = view;
        mDetails = details;
        mInteractor = interactor;
        mGson = new Gson();
    }

    @Override
    public void initialize() {
        if (mDetails != null && mDetails.getCode() != null) {
            mView.setCode(mDetails.getCode());
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        mInteractor.unSubscribe();
        isProcessing = false;
        mView.hideProgress();
    }

    @Override
    public void onCodeChanged(String code) {
        mCode = code;
        mView.hideCodeError();
    }

    @Override
    public void onRegisterClick() {
        if (isProcessing) return;
        if (mCode.isEmpty()) {
            mView.showCodeError(String.format("%s %s", LorrabexApplication.getLocalizedString("provide_value"),
                    LorrabexApplication.getLocalizedString("code")));
            return;
        }
        isProcessing = true;
        mView.showProgress();
        // The code is captured in the observer, so the value attached to the result is the one
        // sent, even if the field changes during the request.
        mInteractor.execute(new AuthCode(mCode), new CodeObserver(mCode));
    }

    private class CodeObserver implements Observer<RegistrationDetails> {
        private final String mSentCode;

        CodeObserver(String code) {
            mSentCode = code;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            isProcessing = false;
            mView.hideProgress();
            String message = LorrabexApplication.getLocalizedString("error_something_went_wrong");
            // Only HTTP failures have a body to read; network and other errors keep the generic
            // message.
            if (e instanceof HttpException) {
                try {
                    // The body is read once as a string and parsed as ErrorMessage; an unreadable
                    // or non-JSON body, or one without a message, leaves the generic text.
                    ErrorMessage error = mGson.fromJson(((HttpException) e).response().errorBody().string(), ErrorMessage.class);
                    if (error != null && error.getMessage() != null) {
                        message = error.getMessage();
                    }
                } catch (IOException | JsonSyntaxException e1) {
                    e1.printStackTrace();
                }
            }
            mView.showCodeError(message);
        }

        @Override
        public void onNext(RegistrationDetails details) {
            isProcessing = false;
            mView.hideProgress();
            // The response does not carry the code; the e-mail registration needs it.
            details.setCode(mSentCode);
            mView.navigateToOptions(details);
        }
    }
}
