package com.lorrabex.lorrabex.data.repository.authorization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for login and forgot-password; the latter sends only the email in practice.
 */
public class LoginRequest {
    @Expose @SerializedName("email")
    private String email;
    @Expose @SerializedName("password")
    private String password;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
