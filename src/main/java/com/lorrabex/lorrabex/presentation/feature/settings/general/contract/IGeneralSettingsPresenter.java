/*
 * Callbacks the general settings screen sends to its presenter: the fetched user, taps on account
 * details, language and license, the push, email, reminder and SSL pinning toggles, and the
 * language selection and update steps.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IGeneralSettingsPresenter extends BasePresenter {
    void onFetchUser(User user);
    void onAccountDetailsClick();
    void onPushChecked(boolean isChecked);
    void onEmailChecked(boolean isChecked);
    void onRemindersChecked(boolean isChecked);
    void onLanguageClick();
    void onLanguageSelected(int position);
    void onLanguageUpdated();
    void onLicenseClick();
    void onSslPinningChecked(boolean isChecked);
    void updateLanguage();
}
