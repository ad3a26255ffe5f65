/*
 * Calls the registration-code presenter makes on its screen: restoring a code, showing or clearing
 * the code error, and moving on with returned details.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IRegistrationCodeView extends BaseView {

    void setCode(String code);

    void showCodeError(String message);

    void hideCodeError();

    void navigateToOptions(RegistrationDetails details);
}
