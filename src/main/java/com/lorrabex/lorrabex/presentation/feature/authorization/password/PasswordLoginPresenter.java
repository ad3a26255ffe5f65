/*
 * Drives the password login screen. initialize fills the view from the registration details passed
 * in, then either opens the direct SSO at once or asks the server for the SSO options to list.
 * Typing updates one shared LoginRequest, and the login and reset calls send that same request
 * with the email added. The three observers turn server replies into view calls: an error becomes
 * an error line or a generic message, and a user reply saves the token and the cached user before
 * moving on. onSsoClick(int) needs the options delivered by DetailsObserver, so it works only
 * after initialize's request has succeeded.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.internal.LinkedTreeMap;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.LoginRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.contract.IPasswordLoginPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.contract.IPasswordLoginView;

import java.io.IOException;
import java.util.List;

import retrofit2.HttpException;

import rx.Observer;

public class PasswordLoginPresenter implements IPasswordLoginPresenter {
    private PostInteractor<LoginRequest> mInteractor;
    private Interactor mProfileInteractor;
    private PostInteractor<LoginRequest> mForgotInteractor;
    private IPasswordLoginView mView;
    /**
     * Built once and changed in place: onPasswordChanged writes the password, and the login and
     * reset calls write the email.
     */
    private LoginRequest mRequest;
    private RegistrationDetails mDetails;
    /**
     * Set after the first reset request and never cleared here, so each presenter sends at most
     * one reset request.
     */
    private boolean isNewPasswordRequested;
    private PostInteractor<EmailWrapper> mDetailsInteractor;
    private List<Sso> mSsoOptions;
    private Gson mGson;
    /**
     * Blocks a second login while one is running. It is cleared only in LoginObserver.onError, so
     * a successful login leaves it set.
     */
    private boolean isProcessing = false;

    PasswordLoginPresenter(IPasswordLoginView view,
                           RegistrationDetails details,
                           PostInteractor<LoginRequest> interactor,
                           Interactor profileInteractor,
                           PostInteractor<EmailWrapper> detailsInteractor,
                           PostInteractor<LoginRequest> forgotInteractor) {
        mView = view;
        mDetails = details;
        mInteractor = interactor;
        mGson = new Gson();
        mDetailsInteractor = detailsInteractor;
        mProfileInteractor = profileInteractor;
        mRequest = new LoginRequest();
        mForgotInteractor = forgotInteractor;
    }

    @Override
    public void initialize() {
        mView.setEmail(mDetails.getEmail());
        mView.setName(mDetails.getUser().getFirstName());
        mView.enableLogin(false);
        // A direct SSO skips the options request entirely and goes straight to navigation.
        if(hasDirectSso()){
            onSsoClick(mDetails.getDirectSso(), true);
        }else if(mDetails.getUser().getSsos() != null && mDetails.getUser().getSsos().size() > 0){
            mView.isSsos();
            mDetailsInteractor.execute(new EmailWrapper(mDetails.getEmail()), new DetailsObserver());
        }else {
            mDetailsInteractor.execute(new EmailWrapper(mDetails.getEmail()), new DetailsObserver());
        }
    }

    Boolean hasDirectSso(){
        // Needs both an SSO object and its name, so an SSO with a null name counts as none.
        return mDetails.getDirectSso() != null && mDetails.getDirectSso().getName() != null;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onPasswordChanged(String password) {
        mRequest.setPassword(password);
        mView.setError(null);
        // Login unlocks at two characters: "a" keeps the button disabled and "ab" enables it.
        // Clearing the error first means each keystroke hides any earlier server error.
        mView.enableLogin(password.length() >= 2);
    }

    @Override
    public void onLoginClick() {
        // The email is copied in on every click, so the request always carries the details' email
        // alongside the last typed password.
        mRequest.setEmail(mDetails.getEmail());
        if (!isProcessing) {
            isProcessing = true;
            mView.showProgress();
            mInteractor.execute(mRequest, new LoginObserver());
        }
    }

    @Override
    public void onSsoClick(Sso sso, boolean isDirectSso) {
        mView.navigateToSso(sso.getName(), isDirectSso);
    }

    @Override
    public void onSsoClick(int position) {
        // Indexes the options handed to the view, which the popup shows.
        if(mSsoOptions.size() > position && position >= 0){
            // Out-of-range positions are ignored; with three options, a position of 3 or -1 does
            // nothing. A pick from this list is never marked as direct.
            onSsoClick(mSsoOptions.get(position), false);
        }
    }

    @Override
    public void onNewPasswordClick() {
        mRequest.setEmail(mDetails.getEmail());
        if (!isNewPasswordRequested) {
            mView.showProgress();
            // Reuses mRequest, so the last typed password is sent along with the email. The flag
            // is set right after the call, so later taps find it set.
            mForgotInteractor.execute(mRequest, new ForgotObserver());
            isNewPasswordRequested = true;
        }
    }

    @Override
    public void onNotYou() {
        mView.navigateToEmail();
    }

    @Override
    public void onSsoResult() {
        mView.isDirectSso();
        mView.showProgress();
        // Sends no payload and reports through LoginObserver, so a return from SSO is finished the
        // same way as a password login.
        mProfileInteractor.execute(new LoginObserver());
    }

    @Override
    public void onDirectSsoClick() {
        if(hasDirectSso()){
            onSsoClick(mDetails.getDirectSso(), true);
        }else if(mDetails.getUser().getSsos() != null && mDetails.getUser().getSsos().size() > 0) {
            // Looks for the list item whose name equals the first of the user's linked SSOs, and
            // each match is opened as a direct SSO.
            for (Sso sso : mDetails.getSsoList().getItems()) {
                if (sso.getName().equals(mDetails.getUser().getSsos().get(0))) {
                    onSsoClick(sso, true);
                }
            }
        }
    }

    /**
     * A raw Observer, because the reset reply arrives untyped and is read as a map.
     */
    private class ForgotObserver implements Observer {

        @Override
        public void onCompleted() {
            mView.hideProgress();
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgress();
            if (e instanceof HttpException) {
                try {
                    // A server error carries a JSON body that is parsed into ErrorMessage. A null
                    // result or an unreadable body leaves the view's error unchanged.
                    ErrorMessage error = mGson.fromJson(((HttpException) e).response().errorBody().string(), ErrorMessage.class);
                    if (error != null) {
                        mView.setError(error.getMessage());
                    }
                } catch (IOException | JsonParseException e1) {
                    e1.printStackTrace();
                }
            } else {
                mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(Object mAuthResultModel) {
            // Gson turns an untyped JSON object into a LinkedTreeMap, so the message is read by
            // its key. A reply without that key passes null to the view.
            String message = (String) ((LinkedTreeMap)mAuthResultModel).get("message");
            mView.showResetMessage(message);
        }
    }


    private class LoginObserver implements Observer<User> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Cleared first, so the user can try again whatever the error was.
            isProcessing = false;
            try {
                if (e instanceof HttpException) {
                    ErrorMessage error = mGson.fromJson(((HttpException) e).response().errorBody().string(), ErrorMessage.class);
                    if (error != null) {
                        mView.setError(error.getMessage());
                    }
                } else {
                    mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } catch (IOException | JsonParseException e1) {
                e1.printStackTrace();
            }
            // Also runs after parse failures, since the catch above handles them.
            mView.hideProgress();
        }

        @Override
        public void onNext(User user) {
            mView.hideProgress();
            // Only a non-null token is saved; a reply without a token leaves the saved one
            // untouched.
            if (user.getAuthToken() != null) {
                LorrabexApplication.getInstance().getHeaderProvider().saveAuthToken(user.getAuthToken());
            }

            // The cached details are read, given the new user and written back, so the cache holds
            // the logged-in user before navigation.
            RegistrationDetails details = LorrabexApplication.getInstance().getCachedUser();
            details.setUser(user);
            LorrabexApplication.getInstance().cacheUser(details);
            mView.navigateToCourses(user);
        }
    }

    private class DetailsObserver implements Observer<RegistrationDetails> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof HttpException) {
                try {
                    ErrorMessage error = mGson.fromJson(((HttpException) e).response().errorBody().string(), ErrorMessage.class);
                    if (error != null) {
                        mView.setError(error.getMessage());
                    }
                } catch (IOException | JsonParseException e1) {
                    e1.printStackTrace();
                }
            } else {
                mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
        }

        @Override
        public void onNext(RegistrationDetails details) {
            // Stored for onSsoClick(int), which indexes the same list the view receives.
            mSsoOptions = details.getSsoList().getItems();
            mView.setSsoOptions(mSsoOptions);
        }
    }
}
