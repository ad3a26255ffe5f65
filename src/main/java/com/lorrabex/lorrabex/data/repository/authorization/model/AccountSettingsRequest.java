/*
 * Write-only Gson body filled through one setter per JSON field. The string fields stay null until
 * set. language is a primitive int, so it can never be null.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for an account update (PUT/PATCH account). Strings left null are not sent.
 */
public class AccountSettingsRequest {
    @Expose @SerializedName("first_name")
    private String firstName;
    @Expose @SerializedName("last_name")
    private String lastName;
    @Expose @SerializedName("email")
    private String email;
    /**
     * As a primitive int this is serialised even when setLanguage was never called, and then it is
     * sent as 0.
     */
    @Expose @SerializedName("language_id")
    private int language;
    @Expose @SerializedName("password")
    private String password;
    /**
     * Kept apart from password, so one body can carry both the new password and the current one.
     */
    @Expose @SerializedName("current_password")
    private String currentPassword;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }
}
