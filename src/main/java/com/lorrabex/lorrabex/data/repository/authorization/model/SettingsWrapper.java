/*
 * Pairs a User with the list of available Language entries so that both travel together. The user
 * can be replaced later, while the list stays the one passed in.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import java.util.List;

public class SettingsWrapper {
    private User user;
    private  List<Language> localizations;

    public SettingsWrapper(User user, List<Language> localizations) {
        this.localizations = localizations;
        this.user = user;
    }

    public List<Language> getLocalizations() {
        return localizations;
    }

    public User getUser() {
        return user;
    }


    public void setUser(User user) {
        this.user = user;
    }
}
