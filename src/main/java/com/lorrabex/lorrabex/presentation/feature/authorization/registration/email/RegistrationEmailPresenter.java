/*
 * Runs the email registration form: it collects field values into a RegistrationRequest, checks
 * the password against the PasswordRequirements in RegistrationDetails, and submits through a
 * PostInteractor. The expected order is the constructor (done disabled), then initialize() (code
 * copied into the request, minimums shown on the view), then the text-change callbacks, then
 * onRegisterClick. isProcessing blocks a second submission while one is pending.
 * RegistrationObserver reports the outcome: errors clear the flag and show a message, and success
 * caches the user and navigates to the dashboard.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.email;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lorrabex.lorrabex.data.net.model.ErrorMessage;
import com.lorrabex.lorrabex.data.repository.authorization.model.PasswordRequirements;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract.IRegistrationEmailPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract.IRegistrationEmailView;
import com.lorrabex.lorrabex.presentation.util.StringUtil;

import java.io.IOException;

import retrofit2.HttpException;

import rx.Observer;

public class RegistrationEmailPresenter implements IRegistrationEmailPresenter {

    private IRegistrationEmailView mView;
    private PostInteractor<RegistrationRequest> mInteractor;
    private RegistrationRequest mRequest;
    private RegistrationDetails mDetails;
    private Gson mGson;
    /**
     * Starts empty so that validatePassword and the isEmpty check in showErrors work before the
     * user has typed anything.
     */
    private String mPassword = "";
    /**
     * Set when a request is submitted and cleared only in onError, so after a successful response
     * any further register taps are ignored.
     */
    private boolean isProcessing;

    RegistrationEmailPresenter(@NonNull RegistrationDetails details,
                               @NonNull IRegistrationEmailView view,
                               @NonNull PostInteractor<RegistrationRequest> interactor) {
        mView = view;
        mInteractor = interactor;
        mRequest = new RegistrationRequest();
        mDetails = details;
        mGson = new Gson();
        // The email starts as an empty string rather than null; validate() never checks it.
        mRequest.setEmail("");
        // Done stays disabled until onPasswordChanged sees a password that meets every
        // requirement.
        mView.enableDone(false);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void initialize() {
        // Throws if the details carry no code. This method must run before registering, because it
        // is the only place the code is copied into the request.
        if (mDetails.getCode() == null) {
            throw new IllegalArgumentException("No code provided with RegistrationDetails!");
        }
        mRequest.setCode(mDetails.getCode());
        PasswordRequirements requirements = mDetails.getRequirements();
        mView.setMinCount(requirements.getMinCount());
        mView.setMinAlphabetical(requirements.getMinAlphabetical());
        mView.setMinLowercase(requirements.getMinLowercase());
        mView.setMinUppercase(requirements.getMinUppercase());
        mView.setMinSpecial(requirements.getMinSpecial());
        mView.setMinNumerical(requirements.getMinNumerical());

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onFirstNameChanged(String firstName) {
        mRequest.setFirstName(firstName);
    }

    @Override
    public void onLastNameChanged(String lastName) {
        mRequest.setLastName(lastName);
    }

    @Override
    public void onEmailChanged(String email) {
        mRequest.setEmail(email);
    }

    @Override
    public void onPasswordChanged(String password) {
        mPassword = password;
        // Every keystroke re-runs validatePassword, which updates all six requirement indicators
        // and the done button. With minCount 8, "abc" fails the length check and done stays off.
        mView.enableDone(validatePassword(mPassword));
        mRequest.setPassword(password);
    }

    @Override
    public void onRegisterClick() {
        // Taps while a request is pending are dropped.
        if (isProcessing) return;
        if (validate()) {
            isProcessing = true;
            mView.showProgress();
            mInteractor.execute(mRequest, new RegistrationObserver());
        } else {
            showErrors();
        }
    }

    /**
     * Shows only the first failing check, in this order: first name, last name, empty password,
     * unmet requirements. For example, "provide_value" and "first_name" are joined with one space.
     */
    private void showErrors() {
        String provideValue = LorrabexApplication.getLocalizedString("provide_value");
        if (!validateFirstName()) {
            String fieldName = LorrabexApplication.getLocalizedString("first_name");
            mView.showError(String.format("%s %s", provideValue, fieldName));
        } else if (!validateLastName()) {
            String fieldName = LorrabexApplication.getLocalizedString("last_name");
            mView.showError(String.format("%s %s", provideValue, fieldName));
        } else if (mPassword.isEmpty()) {
            String fieldName = LorrabexApplication.getLocalizedString("password");
            mView.showError(String.format("%s %s", provideValue, fieldName));
        } else if (!validatePassword(mPassword)) {
            mView.showRequirements();
        }
    }

    private boolean validate() {
        return validateFirstName() && validateLastName() && validatePassword(mPassword);
    }

    private boolean validateFirstName() {
        // One character is enough; a single space passes.
        return mRequest.getFirstName() != null && mRequest.getFirstName().length() >= 1;
    }

    private boolean validateLastName() {
        return mRequest.getLastName() != null && mRequest.getLastName().length() >= 1;
    }

    /**
     * Besides returning the result, this pushes each requirement's pass or fail state to the view.
     * Every count must be at least its minimum; a minimum of 0 always passes.
     */
    private boolean validatePassword(String password) {
        PasswordRequirements requirements = mDetails.getRequirements();

        int length = password.length();
        int alphabetical = StringUtil.getAlphabeticalCount(password);
        int lowercase = StringUtil.getLowerCaseCount(password);
        int uppercase = StringUtil.getUpperCaseCount(password);
        int special = StringUtil.getSpecialCount(password);
        int numbers = StringUtil.getNumericCount(password);

        boolean hasCharacters = length >= requirements.getMinCount();
        boolean hasAlphabetical = alphabetical >= requirements.getMinAlphabetical();
        boolean hasLowercase = lowercase >= requirements.getMinLowercase();
        boolean hasUppercase = uppercase >= requirements.getMinUppercase();
        boolean hasSpecial = special >= requirements.getMinSpecial();
        boolean hasNumbers = numbers >= requirements.getMinNumerical();

        mView.passCharacters(hasCharacters);
        mView.passAlphabetical(hasAlphabetical);
        mView.passLowercase(hasLowercase);
        mView.passUppercase(hasUppercase);
        mView.passSpecial(hasSpecial);
        mView.passNumerical(hasNumbers);
        return hasCharacters && hasAlphabetical && hasLowercase
                && hasUppercase && hasSpecial && hasNumbers;
    }

    /**
     * Being an inner class, the observer reads and writes the presenter's fields directly.
     */
    private class RegistrationObserver implements Observer<User> {

        @Override
        public void onCompleted() {
            Log.d("ololog", "onCompleted() called");
        }

        @Override
        public void onError(Throwable e) {
            // The flag is cleared before parsing, so the user can retry even if reading the error
            // body fails.
            isProcessing = false;
            try {
                if (e instanceof HttpException) {
                    // For HTTP errors, the response error body is read as text and parsed as an
                    // ErrorMessage. If parsing yields null, no message is shown, but the progress
                    // indicator is still hidden.
                    String body = ((HttpException) e).response().errorBody().string();
                    ErrorMessage message = mGson.fromJson(body, ErrorMessage.class);
                    if (message != null) {
                        mView.showError(message.getMessage());
                    }
                } else {
                    mView.showError(LorrabexApplication.getLocalizedString("error_something_went_wrong"));
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            } catch (JsonParseException ex) {
                ex.printStackTrace();
            }
            mView.hideProgress();
        }

        @Override
        public void onNext(User user) {
            mView.hideProgress();
            // Stores the returned user and its email in the details before caching them
            // application-wide, so the cached copy includes the new account.
            mDetails.setUser(user);
            mDetails.setEmail(user.getEmail());
            LorrabexApplication.getInstance().cacheUser(mDetails);
            mView.navigateToDashboard(user);
        }
    }
}
