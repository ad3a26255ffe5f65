/*
 * View contract for the EULA screen: open the dashboard for a user, or show the EULA link.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.eula.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IEulaView extends BaseView {

    void navigateToDashboard(User user);

    void showLink(String eulaUrl);
}
