/*
 * Screen events the password presenter handles: the Done tap and edits to the current and new
 * password fields.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.password.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IPasswordPresenter extends BasePresenter {

    void onDoneClick();

    void onCurrentPasswordChanged(String password);

    void onNewPasswordChanged(String newPassword);

}
