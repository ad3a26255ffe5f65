/*
 * Declares what a program registration presenter can tell its screen to do: show or hide a code
 * error, clear the code, hide options, toggle the register button, raise the keyboard, focus a
 * program, and navigate to a restarted or new program.
 */
package com.lorrabex.lorrabex.presentation.feature.programs.registration.contract;

import com.lorrabex.lorrabex.data.repository.program.model.RegisterCode;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IProgramRegistrationView extends BaseView{

    void showCodeError(String message);

    void hideCodeError();

    void cleanCode();

    void hideOptions();

    void disableRegisterButton();

    void enableRegisterButton();

    void showKeyboard();

    void navigateToRestartProgram();

    void navigateToNewProgram(RegisterCode registerCode);

    void focusOnProgram(int programId);

}
