package com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

/**
 * Receives the registration form's field edits and the register tap from its view.
 */
public interface IRegistrationEmailPresenter extends BasePresenter {

    void onEmailChanged(String s);

    void onFirstNameChanged(String s);

    void onLastNameChanged(String s);

    void onPasswordChanged(String s);

    void onRegisterClick();

}
