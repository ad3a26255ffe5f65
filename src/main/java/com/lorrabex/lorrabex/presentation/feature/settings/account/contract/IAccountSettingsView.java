/*
 * Declares the calls an account settings presenter makes on its screen. They fill the name and
 * email fields and show their errors, draw the profile initials and color, and enable the done
 * action. They also leave the screen with the current User, open the password screen, or log out
 * with the registration details.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.account.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IAccountSettingsView extends BaseView {

    void setSsoOnly(boolean isSso);
    void setFirstName(String firstName);
    void setLastName(String lastName);
    void setEmail(String email);

    void setProfileColorIndex(String letters);
    void setProfileLetters(String letters);

    void showEmailError(boolean show);
    void showFirstNameError(boolean show);
    void showLastNameError(boolean show);
    void showEmailErrorHighlight(boolean show);

    void enableDone(boolean enable);
    void navigateBack(User user);
    void navigateToPassword(User user);

    void onLogout(RegistrationDetails authorization);
}
