/*
 * Builds a MissedInfoPresenter from screen extras and a freshly assembled dependency chain. Each
 * call constructs a new service, preferences handle, repository and EmailRegistrationInteractor,
 * so presenters share none of them. Missing extras yield null details, which the presenter
 * replaces with the cached user, while extras without the details key are rejected.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.presenter;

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
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.contract.IMissedInfoPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.oauth.info.contract.IMissedInfoView;
import com.lorrabex.lorrabex.presentation.feature.authorization.registration.email.EmailRegistrationInteractor;

public class MissedInfoPresenterFactory implements PresenterFactory<IMissedInfoPresenter, IMissedInfoView> {

    @Override
    public IMissedInfoPresenter providePresenter(Bundle extras, IMissedInfoView view) {
        return new MissedInfoPresenter(view, parseDetails(extras), provideInteractor());
    }

    private RegistrationDetails parseDetails(Bundle extras) {
        // Having no extras at all is allowed and makes the presenter fall back to the
        // application's cached user.
        if (extras == null) {
            return null;
        }
        if (extras.containsKey("extra_parcelable")) {
            // This throws ClassCastException if the parcelable under this key is another type.
            return extras.getParcelable("extra_parcelable");
        } else {
            // Extras that exist but lack the key are treated as a caller error instead of falling
            // back.
            throw new IllegalArgumentException("Registration details must be provided");
        }
    }

    /**
     * Registration runs through the email registration interactor, which takes the
     * RegistrationRequest that the presenter fills.
     */
    private PostInteractor<RegistrationRequest> provideInteractor() {
        return new EmailRegistrationInteractor(provideRepository());
    }

    private IAuthRepository provideRepository() {
        return new AuthRepository(provideService(), providePreferences());
    }

    /**
     * The repository gets the app-private preferences file named color_preferences.
     */
    private SharedPreferences providePreferences() {
        return LorrabexApplication.getInstance()
                .getSharedPreferences("color_preferences", Context.MODE_PRIVATE);
    }

    private AuthorizationService provideService() {
        return new ServiceProvider().provideService(AuthorizationService.class);
    }
}
