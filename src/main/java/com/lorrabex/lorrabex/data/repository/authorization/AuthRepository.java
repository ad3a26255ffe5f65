/*
 * Wraps the authorization REST service and keeps local state in step with server responses.
 * Registration, login and profile fetches pass the returned User through saveBranding. It copies
 * the company name, logo, colours, language and leaderboard flag into SharedPreferences before
 * emitting the user, so subscribers get the user only after branding is stored. Registration also
 * hands the auth token to the application's header provider. The other methods pass service calls
 * through unchanged.
 */
package com.lorrabex.lorrabex.data.repository.authorization;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.AuthCode;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.LoginRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.PasswordRequirements;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.SettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.SettingsWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.Support;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.data.repository.authorization.model.UserUpdate;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.global.Constants;

import rx.Observable;

public class AuthRepository implements IAuthRepository {

    private AuthorizationService mService;
    private SharedPreferences mPreferences;

    public AuthRepository(AuthorizationService service, SharedPreferences preferences) {
        mService = service;
        mPreferences = preferences;
    }

    @Override
    public Observable<RegistrationDetails> sendCode(AuthCode code) {
        return mService.sendCode(code);
    }

    @Override
    public Observable<User> register(RegistrationRequest request) {
        return mService.register(request)
                .map(user -> {
                    // Runs before saveBranding, so the token is stored even if saving the branding
                    // fails later.
                    LorrabexApplication.getInstance().getHeaderProvider().saveAuthToken(user.getAuthToken());
                    return user;
                })
                .flatMap(this::saveBranding);
    }

    @Override
    public Observable<User> login(LoginRequest request) {
        // Unlike register, this stores no token here; the user is emitted only after branding is
        // saved.
        return mService.login(request).flatMap(this::saveBranding);
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    private Observable<User> saveBranding(User user) {
        return Observable.create(sub -> {
            try {
                // The colour keys come from Constants while the other keys are literal strings, so
                // anything reading these values must use the same literals.
                mPreferences.edit().putString("company_name", user.getCompany().getName())
                        .putString("logo", user.getBranding().getLogo())
                        .putString(Constants.COLOR_PRIMARY_LIGHT, user.getBranding().getPrimaryLight())
                        .putString(Constants.COLOR_PRIMARY_DARK, user.getBranding().getPrimaryDark())
                        .putString(Constants.COLOR_SECONDARY, user.getBranding().getSecondary())
                        .putString(Constants.COLOR_TERTIARY, user.getBranding().getTertiary())
                        .putString("language", user.getLanguage().getLocale())
                        .putBoolean("leaderboard", user.getCompany().hasLeaderboard())
                        .commit();
                sub.onNext(user);
                sub.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                sub.onError(e);
            }
        });
    }

    @Override
    public Observable<RegistrationDetails> loginDetails(EmailWrapper emailWrapper) {
        return mService.loginDetails(emailWrapper);
    }

    @Override
    public Observable<User> getProfile() {
        return mService.getProfile().flatMap(this::saveBranding);
    }

    @Override
    public Observable<SettingsWrapper> getSettings() {
        // zip emits one SettingsWrapper once both the profile (with its branding side effect) and
        // the language list have arrived; an error in either one fails the whole result.
        return Observable.zip(getProfile(), mService.getLanguages(), (user, items) -> new SettingsWrapper(user, items.getItems()));
    }

    @Override
    public Observable<User> updateSettings(SettingsRequest request) {
        // Resolves to the SettingsRequest overload of the PUT account call.
        return mService.updateAccount(request);
    }

    @Override
    public Observable<Object> forgotPassword(LoginRequest loginRequest) {
        return mService.forgotPassword(loginRequest);
    }

    @Override
    public Observable<Support> getSupport() {
        return mService.getSupport();
    }

    @Override
    public Observable<User> updateEula() {
        // Sends an empty UserUpdate as a PATCH to the account endpoint.
        return mService.updateProfile(new UserUpdate());
    }

    @Override
    public Observable<Object> logout() {
        return mService.logout();
    }

    @Override
    public Observable<User> updatePassword(AccountSettingsRequest request) {
        // Sends the request with PATCH, whereas updateAccountSettings sends the same request type
        // with PUT.
        return mService.patchAccount(request);
    }

    @Override
    public Observable<Object> updateHeaders() {
        return mService.updateHeaders();
    }

    @Override
    public Observable<PasswordRequirements> getPasswordRequirements() {
        return mService.getPasswordRequirements();
    }

    @Override
    public Observable updateAccountSettings(AccountSettingsRequest request) {
        // Returns a raw Observable even though the service call emits a User.
        return mService.updateAccount(request);
    }
}
