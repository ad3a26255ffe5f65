/*
 * Gson model of one error entry from the API, holding a message and the name of the field it
 * refers to; Gson leaves either one null when the JSON lacks it.
 */
package com.lorrabex.lorrabex.data.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorMessage {
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("field")
    @Expose
    private String field;

    public String getMessage() {
        return message;
    }

    public String getField() {
        return field;
    }
}
