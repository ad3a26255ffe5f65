/*
 * Presenter contract for the email registration form: the view reports each field edit and the
 * register click through these callbacks.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IRegistrationEmailPresenter extends BasePresenter {

    void onEmailChanged(String email);

    void onFirstNameChanged(String firstName);

    void onLastNameChanged(String lastName);

    void onPasswordChanged(String password);

    void onRegisterClick();

}
