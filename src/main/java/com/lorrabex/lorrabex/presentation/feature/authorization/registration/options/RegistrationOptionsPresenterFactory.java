/*
 * Builds the registration-options presenter from its view, the registration details taken from the
 * launch extras, a profile interactor and an email registration interactor. Each interactor is
 * given its own AuthRepository, built from a fresh AuthorizationService and the
 * "color_preferences" SharedPreferences, so the two do not share a repository instance.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.options;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationRequest;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.ProfileInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.EmailRegistrationInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.contract.IRegistrationOptionsPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.options.contract.IRegistrationOptionsView;

public class RegistrationOptionsPresenterFactory implements PresenterFactory<IRegistrationOptionsPresenter, IRegistrationOptionsView> {

    @Override
    public IRegistrationOptionsPresenter providePresenter(Bundle extras, IRegistrationOptionsView view){
        // Java evaluates the arguments left to right, so parseDetails runs first and can throw
        // before any interactor, repository or service is created.
        return new RegistrationOptionsPresenter(view, parseDetails(extras), provideProfileInteractor(), provideInteractor());
    }

    private RegistrationDetails parseDetails(Bundle extras){
        // The details must be stored under "extra_parcelable", the same key SplashActivity uses
        // when it starts password login. A Bundle without that key, such as an empty one, makes
        // construction fail here.
        if(extras.containsKey("extra_parcelable")){
            return extras.getParcelable("extra_parcelable");
        }
        throw new IllegalArgumentException("Registration details must be provided");
    }

    private PostInteractor<RegistrationRequest> provideInteractor(){
        return new EmailRegistrationInteractor(provideRepository());
    }

    private Interactor provideProfileInteractor(){
        return new ProfileInteractor(provideRepository());
    }

    /**
     * This is called once for each interactor, so each call produces a separate repository backed
     * by a separate service.
     */
    private IAuthRepository provideRepository(){
        return new AuthRepository(provideService(), providePreferences());
    }

    private SharedPreferences providePreferences(){
        // Uses the application instance as the context, with the same preferences file name that
        // the splash migration gives its own AuthRepository.
        return LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE);
    }

    private AuthorizationService provideService(){
        return new ServiceProvider().provideService(AuthorizationService.class);
    }

}
