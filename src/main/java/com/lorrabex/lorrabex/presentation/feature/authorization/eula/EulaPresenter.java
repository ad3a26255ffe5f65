/*
 * Drives the EULA screen. onAccept starts the interactor, but only when no request is running, and
 * the inner observer clears the busy flag and progress on either outcome. A success replaces the
 * user inside the cached registration details before navigating, so later reads of the cache see
 * the updated user. An error shows the server's message when the body parses, and a generic
 * localized text otherwise. onStop cancels a running request and resets the same flag so the next
 * tap can start again.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.eula;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.feature.authorization.eula.contract.IEulaPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.eula.contract.IEulaView;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

/**
 * Sends the acceptance of the licence agreement (asked for by an HTTP 418) and opens the
 * dashboard with the updated user.
 */
public class EulaPresenter implements IEulaPresenter {
    private IEulaView mView;
    private Interactor mInteractor;
    /**
     * True from a tap until the result, the error or onStop; it stops a second request from being
     * sent.
     */
    private boolean isProcessing;

    EulaPresenter(IEulaView view, Interactor interactor) {
        mView = view;
        mInteractor = interactor;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        // After unsubscribing, the observer may never be called, so the flag and progress are
        // reset here instead.
        mInteractor.unSubscribe();
        isProcessing = false;
        mView.hideProgress();
    }

    @Override
    public void onAccept() {
        // Taps made while a request runs are ignored.
        if (isProcessing) return;
        isProcessing = true;
        mView.showProgress();
        mInteractor.execute(new EulaObserver());
    }

    /**
     * The link is the cached user's company EULA, as in the settings screen.
     */
    @Override
    public void onTerms() {
        // Requires a cached user whose company has a EULA, because every step of the chain is
        // dereferenced.
        mView.showLink(LorrabexApplication.getInstance().getCachedUser().getUser().getCompany().getEula().getUrl());
    }

    private class EulaObserver implements Observer<User> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            isProcessing = false;
            mView.hideProgress();
            // Default text, kept when the error is not HTTP, when the body cannot be read or
            // parsed, or when it carries no message.
            String message = LorrabexApplication.getLocalizedString("error_something_went_wrong");
            if (e instanceof HttpException) {
                try {
                    // Gson returns null for an empty body, and the null check below handles that
                    // case.
                    ErrorMessage error = new Gson().fromJson(((HttpException) e).response().errorBody().string(), ErrorMessage.class);
                    if (error != null && error.getMessage() != null) {
                        message = error.getMessage();
                    }
                } catch (IOException | JsonParseException e1) {
                    e1.printStackTrace();
                }
            }
            mView.showMessage(message);
        }

        @Override
        public void onNext(User user) {
            isProcessing = false;
            mView.hideProgress();
            RegistrationDetails details = LorrabexApplication.getInstance().getCachedUser();
            // With no cached details, nothing is cached, but navigation still happens.
            if (details != null) {
                details.setUser(user);
                LorrabexApplication.getInstance().cacheUser(details);
            }
            mView.navigateToDashboard(user);
        }
    }
}
