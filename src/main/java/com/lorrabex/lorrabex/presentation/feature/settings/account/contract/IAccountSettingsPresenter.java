/*
 * Declares the account settings screen's user events: taps on done, logout and password, and each
 * edit of the first name, last name or email text.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.account.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IAccountSettingsPresenter extends BasePresenter {

    void onDoneClick();
    void onLogoutClick();
    void onPasswordClick();

    void onFirstNameChanged(String firstName);
    void onLastNameChanged(String lastName);
    void onEmailChanged(String email);
}
