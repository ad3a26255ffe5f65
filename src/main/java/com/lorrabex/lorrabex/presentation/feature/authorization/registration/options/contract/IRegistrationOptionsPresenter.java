/*
 * Callbacks the registration-options view forwards to its presenter: picking an SSO option, an SSO
 * result, going back, an existing account, or incomplete details.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IRegistrationOptionsPresenter extends BasePresenter{

    void onOptionSelected(Sso option);

    void onSsoResult();

    void onBackPressed();

    void onAlreadyHaveAccount();

    void onIncompleteInfo(String details);

}
