/*
 * Screen callbacks the registration-code view forwards to its presenter: code edits and the
 * register tap.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IRegistrationCodePresenter extends BasePresenter {

    void onCodeChanged(String code);

    void onRegisterClick();
}
