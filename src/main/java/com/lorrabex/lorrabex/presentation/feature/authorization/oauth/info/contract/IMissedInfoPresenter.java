/*
 * Contract for the missed-info screen's presenter: the view reports each field edit, register taps
 * and back presses here.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IMissedInfoPresenter extends BasePresenter {
    void onFirstNameChanged(String firstName);

    void onLastNameChanged(String lastName);

    void onEmailChanged(String email);

    void onRegisterClick();

    void onBackPressed();
}
