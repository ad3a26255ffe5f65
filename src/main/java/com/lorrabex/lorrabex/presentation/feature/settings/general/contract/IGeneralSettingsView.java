/*
 * Operations the general settings presenter drives on its screen. They show the user, their name
 * and letters, the chosen language, the three notification toggles, version, last update and
 * development flag, and the language list and links. They also open account details and refresh
 * the programs and support layouts.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general.contract;

import com.lorrabex.lorrabex.data.repository.authorization.model.Language;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface IGeneralSettingsView extends BaseView {
    void setUser(User user);
    void setLanguage(String language);
    void checkPushes(boolean isChecked);
    void checkEmails(boolean isChecked);
    void checkReminders(boolean isChecked);
    void navigateToAccountDetails(User user);
    void showLink(String url);
    void showLanguages(List<Language> languageList);
    void updateProgramsLayout();
    void setAccountLetters(String letters);
    void setAccountName(String fullname);
    void updateSupportLayout();
    void setVersion(String versionName);
    void setLastUpdate(String lastUpdate);
    void isDevelopmentVersion(boolean isDevelopmentVersion);

}
