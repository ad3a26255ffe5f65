/*
 * Lists what EmailLoginPresenter can ask this screen to do beyond BaseView: show or clear an
 * error, or open the password step.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.email.details.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IEmailLoginView extends BaseView {

    /**
     * Null clears the error.
     */
    void setError(String error);

    void navigateToPassword(RegistrationDetails details);
}
