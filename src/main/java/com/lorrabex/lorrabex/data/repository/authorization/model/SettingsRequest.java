/*
 * Collects account settings to send as JSON: notification switches, password change fields,
 * agreement, email, names and language. It starts empty, and each setter fills one field. The
 * boolean switches are stored as the ints 1 or 0 before serialization.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SettingsRequest{
    @Expose @SerializedName("emails")
    private int emails;
    @Expose @SerializedName("pushes")
    private int pushes;
    @Expose @SerializedName("reminders")
    private int reminders;


    @Expose @SerializedName("current_password")
    private String currentPassword;
    @Expose @SerializedName("password")
    private String password;
    @Expose @SerializedName("agreement_accepted")
    private String agreement;
    @Expose @SerializedName("email")
    private String email;
    @Expose @SerializedName("first_name")
    private String firstName;
    /**
     * language is a primitive int, so an unset language is sent as 0. The string fields differ:
     * they stay null, and Gson leaves null fields out by default.
     */
    @Expose @SerializedName("language_id")
    private int language;
    @Expose @SerializedName("language_updated")
    private String languageUpdated;
    @Expose @SerializedName("last_name")
    private String lastName;

    public SettingsRequest(){
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setLanguageUpdated(String languageUpdated) {
        this.languageUpdated = languageUpdated;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Turns true into 1 and false into 0. The int fields for emails, pushes and reminders also
     * default to 0 when never set, so an untouched switch looks the same as false.
     */
    public void setEmails(boolean emails) {
        this.emails = (emails) ? 1 : 0;
    }

    public void setPushes(boolean pushes) {
        this.pushes = (pushes) ? 1 : 0;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setReminders(boolean reminders) {
        this.reminders = (reminders) ? 1 : 0;
    }
}
