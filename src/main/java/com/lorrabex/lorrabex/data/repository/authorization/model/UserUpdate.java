/*
 * Request body that sends agreement_accepted as 1 or 0. A new instance already sends 1 until
 * acceptAgreement(false) is called.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserUpdate {
    @SerializedName("agreement_accepted")
    @Expose
    private int agreement = 1;

    public void acceptAgreement(boolean accept) {
        agreement = accept ? 1 : 0;
    }
}
