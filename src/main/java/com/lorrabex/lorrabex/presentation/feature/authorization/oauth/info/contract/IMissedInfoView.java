/*
 * Contract for the screen that collects missing name and email data: the presenter toggles the
 * register button, fills fields, shows errors and moves on to the dashboard or back.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IMissedInfoView extends BaseView {
    void enableRegister(boolean enabled);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setEmail(String email);

    void showError(String message);

    void navigateToDashboard(User user);

    void goBack(RegistrationDetails details);
}
