/*
 * Calls a password screen must accept from its presenter: a current-password error flag, a pass
 * flag and minimum count for each requirement rule, Done enablement and navigation back, plus
 * progress and messages from BaseView.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.password.contract;

import com.lorrabex.lorrabex.presentation.base.BaseView;

public interface IPasswordView extends BaseView {

    void showPasswordError(boolean show);

    void passCharacters(boolean passed);

    void passAlphabetical(boolean passed);

    void passLowercase(boolean passed);

    void passUppercase(boolean passed);

    void passSpecial(boolean passed);

    void passNumerical(boolean passed);

    void setMinCount(long count);

    void setMinAlphabetical(long count);

    void setMinLowercase(long count);

    void setMinUppercase(long count);

    void setMinSpecial(long count);

    void setMinNumerical(long count);

    void enableDone(boolean enabled);

    void navigateBack();

}
