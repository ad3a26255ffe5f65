/*
 * Adds to BasePresenter the two inputs this login screen reports: e-mail text changes and Next
 * taps.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.email.details.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IEmailLoginPresenter extends BasePresenter {

    void onEmailChanged(String email);

    void onNextClick();
}
