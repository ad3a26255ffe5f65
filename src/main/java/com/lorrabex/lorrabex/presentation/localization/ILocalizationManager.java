/*
 * Contract for refreshing localized strings, resetting the chosen language and looking up strings
 * by key.
 */
package com.lorrabex.lorrabex.presentation.localization;

public interface ILocalizationManager {
    void updateLocalization();

    void updateLocalization(String locale);

    void removePreferableLanguage();

    String getString(String key);
}
