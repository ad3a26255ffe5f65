/*
 * Builds the account settings presenter from the extras bundle. It reads the user from the bundle
 * and creates the account update, logout and email details interactors. Each interactor gets its
 * own new AuthRepository, pairing a new authorization service with the application's private
 * "color_preferences" shared preferences.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.User;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailDetailsInteractor;
import com.lorrabex.lorrabex.presentation.feature.settings.account.contract.IAccountSettingsPresenter;
import com.lorrabex.lorrabex.presentation.feature.settings.account.contract.IAccountSettingsView;
import com.lorrabex.lorrabex.presentation.feature.settings.general.UpdateAccountSettingsInteractor;

public class AccountSettingsPresenterFactory implements PresenterFactory<IAccountSettingsPresenter, IAccountSettingsView> {
    @Override
    public IAccountSettingsPresenter providePresenter(Bundle extrasBundle, IAccountSettingsView view) {
        // Argument order matches the presenter constructor: update interactor, then logout, then
        // details lookup.
        return new AccountSettingsPresenter(view, parseUser(extrasBundle), provideInteractor(),
                provideLogoutInteractor(), provideRegDetailsInteractor());
    }

    private Interactor provideLogoutInteractor() {
        return new LogoutInteractor(provideRepository());
    }

    private PostInteractor<AccountSettingsRequest> provideInteractor() {
        return new UpdateAccountSettingsInteractor(provideRepository());
    }

    private PostInteractor<EmailWrapper> provideRegDetailsInteractor() {
        return new EmailDetailsInteractor(provideRepository());
    }

    /**
     * Each call creates a new repository and service, so the three interactors share no repository
     * instance.
     */
    private IAuthRepository provideRepository() {
        return new AuthRepository(provideService(), providePreferences());
    }

    private SharedPreferences providePreferences() {
        // MODE_PRIVATE limits the file to this app; the same name returns the same preferences
        // file on every call.
        return LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE);
    }

    private AuthorizationService provideService() {
        return new ServiceProvider().provideService(AuthorizationService.class);
    }

    private User parseUser(Bundle extras) {
        // A null bundle or one without "extra_parcelable" throws IllegalArgumentException, so the
        // presenter cannot be built without a user; the stored value must be a User parcelable.
        if (extras == null || !extras.containsKey("extra_parcelable"))
            throw new IllegalArgumentException("No user provided");
        else
            return extras.getParcelable("extra_parcelable");
    }
}
