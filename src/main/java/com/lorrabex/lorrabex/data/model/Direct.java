/*
 * Gson model holding a single integer read from the JSON key "direct".
 */
package com.lorrabex.lorrabex.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Direct {
    @SuppressWarnings("unused")
    @SerializedName("direct")
    @Expose
    int direct;
}
