/*
 * Calls the password login presenter makes on its screen: showing who is signing in, enabling
 * login, showing errors and SSO choices, and moving to the SSO, email or course screens.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface IPasswordLoginView extends BaseView {

    void setEmail(String email);

    /**
     * Takes the first name only.
     */
    void setName(String firstName);

    void enableLogin(boolean isEnabled);

    /**
     * The account signs in with SSO only.
     */
    void isSsos();

    void isDirectSso();

    /**
     * Null clears the error.
     */
    void setError(String error);

    void setSsoOptions(List<Sso> options);

    void navigateToSso(String name, boolean directSso);

    void navigateToEmail();

    void navigateToCourses(User user);

    void showResetMessage(String message);
}
