/*
 * View contract the email registration presenter drives: it pushes each password rule's minimum
 * through the setMin methods, marks each rule as met or not through the pass methods, toggles the
 * done button, reports errors, and navigates to the dashboard with the registered user.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IRegistrationEmailView extends BaseView {

    void navigateToDashboard(User user);

    void setMinCount(long value);
    void setMinUppercase(long value);
    void setMinLowercase(long value);
    void setMinAlphabetical(long value);
    void setMinNumerical(long value);
    void setMinSpecial(long value);

    void passCharacters(boolean state);
    void passUppercase(boolean state);
    void passLowercase(boolean state);
    void passAlphabetical(boolean state);
    void passNumerical(boolean state);
    void passSpecial(boolean state);

    void showRequirements();
    void showError(String message);

    void enableDone(boolean enabled);

}
