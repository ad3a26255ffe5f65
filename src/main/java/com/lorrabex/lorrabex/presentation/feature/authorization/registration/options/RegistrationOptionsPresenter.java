/*
 * Decides what the registration options screen shows and where each choice leads. initialize
 * builds the option list from the registration details, adding an email entry when allowed, and
 * may jump straight to an SSO provider or to email sign-up. After SSO the activity calls either
 * onSsoResult, which loads the profile through the profile interactor, or onIncompleteInfo, which
 * registers the user from the returned URL's query parameters or sends them to fill in missing
 * details. Both requests report through an inner Observer that caches the user in the application
 * and opens the courses home screen, or shows an error.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.options;

import android.net.Uri;

import com.google.gson.Gson;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.contract.IRegistrationOptionsPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.contract.IRegistrationOptionsView;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.HttpException;

import rx.Observer;

/**
 * RegistrationOptionsPresenter takes RegistrationDetails object that has all SSO
 * to show them on RegistrationOptionsActivity
 */
public class RegistrationOptionsPresenter implements IRegistrationOptionsPresenter {

    private IRegistrationOptionsView mView;
    /**
     * Details the screen was opened with; after a successful registration they are replaced by
     * details built from the new user.
     */
    private RegistrationDetails mDetails;

    private PostInteractor<RegistrationRequest> mInteractor;
    private Interactor mProfileInteractor;
    private Gson mGson;

    RegistrationOptionsPresenter(IRegistrationOptionsView view, RegistrationDetails details,
                                 Interactor profileInteractor, PostInteractor<RegistrationRequest> interactor) {
        mView = view;
        mDetails = details;
        mProfileInteractor = profileInteractor;
        mInteractor = interactor;
        mGson = new Gson();
    }

    @Override
    public void initialize() {
        // The list comes straight from the details and is modified in place when email is
        // appended.
        List<Sso> options = mDetails.getSsoList().getItems();
        if (mDetails.hasEmail()) {
            // Email is appended at most once: with email allowed and types [public], options
            // becomes [public, email]; if an email entry already exists nothing is added.
            boolean containsEmail = false;
            for (Sso s : options) {
                if (s.getType().equals("email")) {
                    containsEmail = true;
                    break;
                }
            }
            if (!containsEmail) {
                options.add(new Sso("email"));
            }
        }

        // A direct SSO takes precedence and opens that provider with overrideBack set; otherwise
        // an email entry alone skips the list and opens email sign-up.
        if (isDirectSso()) {
            mView.navigateToSso(mDetails.getDirectSso().getName(), true);
        } else if (options.size() == 1 && options.get(0).getType() != null && options.get(0).getType().equals("email")) {
            mView.navigateToEmail(mDetails);
        }

        // The list is filled in every case, including after an automatic jump above.
        mView.setOptions(options);
    }

    boolean isDirectSso() {
        return mDetails.getDirectSso() != null && mDetails.getDirectSso().getName() != null;
    }

    @Override
    public void onOptionSelected(Sso sso) {
        if (sso.getType().equals("email")) {
            mView.navigateToEmail(mDetails);
        } else {
            mView.navigateToSso(sso.getName(), false);
        }
    }

    @Override
    public void onSsoResult() {

        mView.showProgress();
        // Progress stays visible until LoginObserver either navigates away or hides it on error.
        mProfileInteractor.execute(new LoginObserver());
    }

    @Override
    public void onIncompleteInfo(String url) {

        Uri uri = Uri.parse(url);

        // Registration proceeds here only with both names present; for a query like
        // first_name=A&last_name=B the request takes the URL's email, service, IdPID and names
        // plus the stored code.
        if (getParameter(uri, "first_name") != null
                && getParameter(uri, "last_name") != null) {
            mView.showProgress();
            RegistrationRequest request = new RegistrationRequest();
            request.setEmail(getParameter(uri, "email"));
            request.setService(getParameter(uri, "service"));
            request.setIdPID(getParameter(uri, "IdPID"));
            request.setFirstName(getParameter(uri, "first_name"));
            request.setLastName(getParameter(uri, "last_name"));
            request.setCode(mDetails.getCode());
            mInteractor.execute(request, new RegistrationObserver());
        } else {
            // Without both names the details are cached in the application before the missed info
            // screen opens.
            LorrabexApplication.getInstance().cacheUser(mDetails);
            mView.navigateToMissedInfo(mDetails);
        }
    }

    private String getParameter(Uri uri, String param) {
        // Returns null when the URL has no query at all or lacks the parameter, so callers test
        // presence with a null check.
        return uri.getQuery() != null && uri.getQueryParameter(param) != null ?
                uri.getQueryParameter(param) : null;
    }

    @Override
    public void onBackPressed(){
        // Back always leads to the registration code screen with the current details.
        mView.goBack(mDetails);

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onAlreadyHaveAccount() {

    }

    @Override
    public void onStop() {

    }

    private class RegistrationObserver implements Observer<User> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Error text comes from the ErrorMessage JSON in an HTTP error body, a generic
            // localized message for other failures, and the same generic message if reading or
            // parsing the body throws; progress is hidden in every case.
            try {
                if (e instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) e).response().errorBody();

                    ErrorMessage errorMessage = mGson.fromJson(errorBody.string(), ErrorMessage.class);
                    if (errorMessage != null)
                        mView.showMessage(errorMessage.getMessage());
                } else {
                    mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } catch (IOException | RuntimeException ioException) {
                ioException.printStackTrace();
                mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
            }
            mView.hideProgress();
        }

        @Override
        public void onNext(User model) {
            LorrabexApplication.getInstance().clearSsoUrl();
            // The stored SSO URL is cleared and the new user replaces the earlier details before
            // caching, so later lookups see the registered account.
            mDetails = new RegistrationDetails(model);
            LorrabexApplication.getInstance().cacheUser(mDetails);
            mView.navigateToCourses(model);
        }

    }

    private class LoginObserver implements Observer<User> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            try {
                if (e instanceof HttpException) {
                    ResponseBody errorBody = ((HttpException) e).response().errorBody();

                    ErrorMessage errorMessage = new Gson().fromJson(errorBody.string(), ErrorMessage.class);
                    if (errorMessage != null)
                        mView.showMessage(errorMessage.getMessage());
                } else {
                    mView.showMessage(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } catch (IOException | RuntimeException ioException) {
                // Unlike registration errors, a body that cannot be read or parsed here only
                // prints the trace and shows no message.
                ioException.printStackTrace();
            }
            mView.hideProgress();
        }

        @Override
        public void onNext(User model) {

            // A returned auth token is saved with the header provider; a user without one leaves
            // the stored token as it was.
            if (model.getAuthToken() != null) {
                LorrabexApplication.getInstance().getHeaderProvider().saveAuthToken(model.getAuthToken());
            }

            // The user is merged into details cached earlier, for example by onIncompleteInfo, or
            // wrapped in new details when nothing is cached.
            RegistrationDetails registrationDetails = LorrabexApplication.getInstance().getCachedUser();
            if (registrationDetails == null) {
                registrationDetails = new RegistrationDetails(model);
            } else {
                registrationDetails.setUser(model);
            }
            LorrabexApplication.getInstance().cacheUser(registrationDetails);

            mView.navigateToCourses(model);
        }

    }
}
