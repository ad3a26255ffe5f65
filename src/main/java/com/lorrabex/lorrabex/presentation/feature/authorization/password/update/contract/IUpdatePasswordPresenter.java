/*
 * Events the update-password screen sends: each change to the password text and the update tap.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.update.contract;

import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IUpdatePasswordPresenter extends BasePresenter {

    void onPasswordChanged(String password);

    void onUpdateClick();
}
