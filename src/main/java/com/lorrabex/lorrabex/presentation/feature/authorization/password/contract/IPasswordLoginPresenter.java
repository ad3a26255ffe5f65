/*
 * Events the password login view forwards to its presenter: typing, the login and reset taps, SSO
 * choices from the strip or the popup, the "not you" action and the returning SSO result.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IPasswordLoginPresenter extends BasePresenter {

    void onPasswordChanged(String password);

    void onLoginClick();

    void onSsoClick(Sso sso, boolean isDirectSso);

    /**
     * Position in the SSO list shown in the popup.
     */
    void onSsoClick(int position);

    void onNewPasswordClick();

    void onNotYou();

    void onSsoResult();

    void onDirectSsoClick();
}
