/*
 * Wraps one string as a JSON object whose only key is code, for Gson to serialize.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthCode {

    public AuthCode(String code) {
        this.code = code;
    }

    @SerializedName("code")
    @Expose
    private String code;
}
