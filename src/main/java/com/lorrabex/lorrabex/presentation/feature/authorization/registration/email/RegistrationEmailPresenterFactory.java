/*
 * Builds the email registration presenter from the activity's extras and a chain of dependencies.
 * The chain is a Retrofit-backed AuthorizationService, then an AuthRepository that also takes
 * private shared preferences, then an EmailRegistrationInteractor. Each providePresenter call
 * creates fresh instances of the whole chain.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.email;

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
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract.IRegistrationEmailPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.contract.IRegistrationEmailView;

public class RegistrationEmailPresenterFactory implements PresenterFactory<IRegistrationEmailPresenter, IRegistrationEmailView> {
    @Override
    public IRegistrationEmailPresenter providePresenter(Bundle extras, IRegistrationEmailView view) {
        return new RegistrationEmailPresenter(parseDetails(extras),
                                              view,
                                              provideInteractor());
    }

    private RegistrationDetails parseDetails(Bundle extras) {
        // The extras must contain RegistrationDetails under "extra_parcelable"; if the key is
        // missing, presenter creation fails before any view work starts.
        if (!extras.containsKey("extra_parcelable")) {
            throw new IllegalArgumentException("Registration details must be provided");
        }
        return extras.getParcelable("extra_parcelable");
    }

    private PostInteractor<RegistrationRequest> provideInteractor() {
        return new EmailRegistrationInteractor(provideRepository());
    }

    private IAuthRepository provideRepository() {
        return new AuthRepository(provideService(), providePreferences());
    }

    private SharedPreferences providePreferences() {
        // The preferences come from the application instance, so they do not depend on the
        // activity's lifetime; MODE_PRIVATE limits them to this app.
        return LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE);
    }

    private AuthorizationService provideService() {
        // ServiceProvider creates the Retrofit implementation of AuthorizationService used by the
        // repository.
        return new ServiceProvider().provideService(AuthorizationService.class);
    }
}
