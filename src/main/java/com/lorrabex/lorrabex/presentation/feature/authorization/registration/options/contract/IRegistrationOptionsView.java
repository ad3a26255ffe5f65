/*
 * Operations the registration-options presenter drives on its view: listing the SSO options and
 * moving to SSO, email registration, missing-info, course or previous screens, often carrying the
 * registration details along.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.Sso;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface IRegistrationOptionsView extends BaseView {

    void setOptions(List<Sso> items);

    /**
     * The url and the useTabs flag are passed through as given, and the implementing view decides
     * how the page is opened.
     */
    void navigateToSso(String url, boolean useTabs);

    void navigateToEmail(RegistrationDetails details);

    void navigateToMissedInfo(RegistrationDetails details);

    void navigateToCourses(User user);

    void goBack(RegistrationDetails details);

}
