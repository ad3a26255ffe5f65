/*
 * Calls the update-password presenter makes on its screen: revealing and filling the rule
 * checklist, marking each rule met or not, enabling the update button and going back with the
 * updated user.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.update.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IUpdatePasswordView extends BaseView {

    void enablePopup(boolean enabled);

    void enableDone(boolean enabled);

    /**
     * A count of zero hides the rule's row on the screen.
     */
    void setMinCount(long count);

    void setMinAlphabetical(long count);

    void setMinLowercase(long count);

    void setMinUppercase(long count);

    void setMinSpecial(long count);

    void setMinNumerical(long count);

    void passCharacters(boolean passed);

    void passAlphabetical(boolean passed);

    void passLowercase(boolean passed);

    void passUppercase(boolean passed);

    void passSpecial(boolean passed);

    void passNumerical(boolean passed);

    void showRequirements(boolean show);

    void navigateBack(User user);
}
