/*
 * Gson request body filled through setters; unset strings stay null. Email and names also have
 * getters, so they can be read back after being set. Password, code, service and IdPID are
 * write-only.
 */
package com.lorrabex.lorrabex.data.repository.authorization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body for POST registration, by email/password or by SSO (service + IdPID).
 */
public class RegistrationRequest {
    @Expose @SerializedName("email")
    private String email;
    @Expose @SerializedName("first_name")
    private String firstName;
    @Expose @SerializedName("last_name")
    private String lastName;
    @Expose @SerializedName("password")
    private String password;
    @Expose @SerializedName("code")
    private String code;
    @Expose @SerializedName("service")
    private String service;
    /**
     * Gson matches JSON keys case-sensitively, so the mixed-case "IdPID" key must stay spelled
     * exactly this way.
     */
    @Expose @SerializedName("IdPID")
    private String idPID;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setIdPID(String idPID) {
        this.idPID = idPID;
    }
}
