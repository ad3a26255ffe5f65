/*
 * Retrofit declaration of the authorization and account endpoints, with paths relative to the
 * client's base URL. Each call returns an Observable that performs its HTTP request when it is
 * subscribed to.
 */
package com.lorrabex.lorrabex.data.repository.authorization;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.AuthCode;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.Language;
import com.lorrabex.lorrabex.data.repository.authorization.model.LoginRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.PasswordRequirements;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.SettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.Support;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.data.repository.authorization.model.UserUpdate;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import rx.Observable;

public interface AuthorizationService {
    @POST("registration/details")
    Observable<RegistrationDetails> sendCode(@Body AuthCode code);

    @POST("registration")
    Observable<User> register(@Body RegistrationRequest request);

    @POST("login")
    Observable<User> login(@Body LoginRequest request);

    @POST("login/details")
    Observable<RegistrationDetails> loginDetails(@Body EmailWrapper email);

    @GET("account")
    Observable<User> getProfile();

    /**
     * Languages arrive wrapped in Items, which the repository unwraps with getItems.
     */
    @GET("localizations")
    Observable<Items<Language>> getLanguages();

    /**
     * Two updateAccount overloads target PUT account and differ only in body type, so Java picks
     * one by the argument's static type.
     */
    @PUT("account")
    Observable<User> updateAccount(@Body SettingsRequest request);

    /**
     * Returns Object, so the response body is not mapped to a model class.
     */
    @POST("forgot")
    Observable<Object> forgotPassword(@Body LoginRequest request);

    @POST("logout")
    Observable<Object> logout();

    @GET("support")
    Observable<Support> getSupport();

    /**
     * updateProfile and patchAccount both send a PATCH to account, with different body models.
     */
    @PATCH("account")
    Observable<User> updateProfile(@Body UserUpdate update);

    @PATCH("account")
    Observable<User> patchAccount(@Body AccountSettingsRequest update);

    @PUT("account")
    Observable<User> updateAccount(@Body AccountSettingsRequest accountSettingsRequest);

    @GET("updateHeaders")
    Observable<Object> updateHeaders();

    /**
     * Password requirements come from this separate path rather than from the account endpoints.
     */
    @GET("sss/getSSS")
    Observable<PasswordRequirements> getPasswordRequirements();
}
