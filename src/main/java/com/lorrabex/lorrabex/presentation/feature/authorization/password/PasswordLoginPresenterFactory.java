/*
 * Assembles a PasswordLoginPresenter from the screen's argument bundle and four interactors:
 * login, profile, SSO details and password reset. Each interactor gets its own repository, and
 * each repository gets its own service from ServiceProvider plus the app's preferences file. The
 * bundle must hold the registration details under its key, or creation fails.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.data.repository.authorization.model.LoginRequest;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationDetails;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.ProfileInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.EmailDetailsInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.contract.IPasswordLoginPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.contract.IPasswordLoginView;

public class PasswordLoginPresenterFactory implements PresenterFactory<IPasswordLoginPresenter, IPasswordLoginView> {
    @Override
    public IPasswordLoginPresenter providePresenter(Bundle arguments, IPasswordLoginView view) {
        // Java evaluates arguments left to right, so the details are parsed before any interactor
        // is built, and a missing key throws before any service is made.
        return new PasswordLoginPresenter(view,
                parseDetails(arguments),
                provideInteractor(),
                provideProfileInteractor(),
                provideDetailsInteractor(),
                provideForgotInteractor());
    }

    private PostInteractor<EmailWrapper> provideDetailsInteractor() {
        return new EmailDetailsInteractor(provideRepository());
    }

    private Interactor provideProfileInteractor() {
        return new ProfileInteractor(provideRepository());
    }

    private PostInteractor<LoginRequest> provideForgotInteractor() {
        return new ForgotPasswordInteractor(provideRepository());
    }

    private PostInteractor<LoginRequest> provideInteractor() {
        return new LoginInteractor(provideRepository());
    }

    /**
     * Called once per interactor, so one presenter ends up with four separate repositories, each
     * with its own service.
     */
    private IAuthRepository provideRepository() {
        return new AuthRepository(provideService(), providePreferences());
    }

    private SharedPreferences providePreferences() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the preferences file.
        return LorrabexApplication.getInstance().getSharedPreferences("color_preferences", 0);
    }

    private AuthorizationService provideService() {
        return new ServiceProvider().provideService(AuthorizationService.class);
    }

    private RegistrationDetails parseDetails(Bundle arguments) {
        // A bundle without the key is rejected here rather than passing null details on, since
        // initialize reads from the details straight away.
        if (arguments.containsKey("extra_parcelable")) {
            return arguments.getParcelable("extra_parcelable");
        } else {
            throw new IllegalArgumentException("No registration details provided!");
        }
    }
}
