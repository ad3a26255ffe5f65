/*
 * Contract for authentication, registration and account settings, returning RxJava Observables so
 * callers choose the threads and subscribe. AuthRepository implements it on top of
 * AuthorizationService.
 */
package com.lorrabex.lorrabex.data.repository.authorization;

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

import rx.Observable;

public interface IAuthRepository {
    Observable<RegistrationDetails> sendCode(AuthCode code);

    /**
     * Implementations may store side data, such as branding, before emitting the user, as
     * AuthRepository does.
     */
    Observable<User> register(RegistrationRequest request);

    Observable<User> login(LoginRequest request);

    Observable<RegistrationDetails> loginDetails(EmailWrapper emailWrapper);

    Observable<User> getProfile();

    /**
     * Combines the profile with the available languages into one value.
     */
    Observable<SettingsWrapper> getSettings();

    Observable<User> updateSettings(SettingsRequest request);

    Observable<Object> forgotPassword(LoginRequest loginRequest);

    Observable<Support> getSupport();

    /**
     * Takes no argument; the implementation builds the update body itself.
     */
    Observable<User> updateEula();

    Observable<Object> logout();

    Observable<User> updatePassword(AccountSettingsRequest request);

    Observable<Object> updateHeaders();

    Observable<PasswordRequirements> getPasswordRequirements();

    /**
     * Uses the raw Observable type, so callers get untyped emissions and need casts.
     */
    Observable updateAccountSettings(AccountSettingsRequest accountSettingsRequest);
}
