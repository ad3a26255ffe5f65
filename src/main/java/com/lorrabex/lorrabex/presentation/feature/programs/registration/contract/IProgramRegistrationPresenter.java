/*
 * Declares the presenter callbacks that a program registration screen forwards: code edits, and
 * the continue, start over and register actions.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.registration.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IProgramRegistrationPresenter extends BasePresenter{

    void onCodeChanged(String code);

    void onContinueClick();

    void onStartOverClick();

    void onRegisterClick();

}
