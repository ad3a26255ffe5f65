/*
 * Builds the registration-code presenter for its activity. It reads optional RegistrationDetails
 * from the launch extras. It also assembles the interactor chain: a network service, an
 * AuthRepository backed by the "color_preferences" shared preferences, and
 * RegistrationCodeInteractor on top. Each presenter gets its own new interactor and repository.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.code;

import android.content.Context;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.model.AuthCode;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.contract.IRegistrationCodePresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.code.contract.IRegistrationCodeView;

public class RegistrationCodePresenterFactory implements PresenterFactory<IRegistrationCodePresenter, IRegistrationCodeView> {
    @Override
    public IRegistrationCodePresenter providePresenter(Bundle extras, IRegistrationCodeView view) {
        return new RegistrationCodePresenter(view, parseDetails(extras), provideInteractor());
    }

    /**
     * The details are optional: only the way back from the options screen passes them.
     */
    private RegistrationDetails parseDetails(Bundle extras) {
        // A null Bundle yields null details, and getParcelable also returns null when the key is
        // absent, so both cases reach the presenter as nothing to restore.
        return extras != null ? extras.getParcelable("extra_parcelable") : null;
    }

    private PostInteractor<AuthCode> provideInteractor() {
        // MODE_PRIVATE keeps the preferences file private to this app; the service comes from a
        // fresh ServiceProvider.
        return new RegistrationCodeInteractor(new AuthRepository(
                new ServiceProvider().provideService(AuthorizationService.class),
                LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE)));
    }
}
