/*
 * Builds a PasswordPresenter for a view from fragment arguments. The user comes from the
 * "extra_parcelable" entry, and the interactor is an UpdateAccountSettingsInteractor over an
 * AuthRepository. That repository combines an AuthorizationService from ServiceProvider with the
 * "color_preferences" SharedPreferences. Every providePresenter call builds a new service,
 * repository and interactor chain; nothing is cached between calls.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.password;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.settings.general.UpdateAccountSettingsInteractor;
import com.lorrabex.lorrabex.presentation.feature.settings.password.contract.IPasswordPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.password.contract.IPasswordView;

public class PasswordPresenterFactory implements PresenterFactory<IPasswordPresenter, IPasswordView> {

    @Override
    public IPasswordPresenter providePresenter(Bundle arguments, IPasswordView view) {
        // Arguments are parsed first, so a bad bundle throws before any network objects are
        // created.
        return new PasswordPresenter(view, parseUser(arguments), provideInteractor());
    }

    private PostInteractor<AccountSettingsRequest> provideInteractor() {
        return new UpdateAccountSettingsInteractor(provideRepository());
    }

    private IAuthRepository provideRepository() {
        return new AuthRepository(provideService(), providePreferences());
    }

    private SharedPreferences providePreferences() {
        // Private-mode preferences are opened through the application instance, so they do not
        // depend on the calling screen's context.
        return LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE);
    }


    private AuthorizationService provideService() {
        return new ServiceProvider().provideService(AuthorizationService.class);
    }


    /**
     * A missing bundle or missing key fails fast with IllegalArgumentException; only the key's
     * presence is checked, not whether its value is null.
     */
    private User parseUser(Bundle arguments) {
        if (arguments == null || !arguments.containsKey("extra_parcelable")) {
            throw new IllegalArgumentException("No user provided");
        }
        return arguments.getParcelable("extra_parcelable");
    }
}
