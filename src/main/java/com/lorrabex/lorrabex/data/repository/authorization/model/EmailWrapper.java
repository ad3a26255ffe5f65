package com.lorrabex.lorrabex.data.repository.authorization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body whose only JSON field is "email" (POST login/details).
 */
public class EmailWrapper {
    @Expose @SerializedName("email")
    private String email;

    public EmailWrapper() {
    }

    public EmailWrapper(String email) {
        this.email = email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
