/*
 * Builds an UpdatePasswordPresenter from the screen's extras and a view, creating its
 * collaborators fresh on each call. The user comes from the parcelable under "extra_parcelable",
 * the update and requirements interactors each get their own AuthRepository, and each repository
 * gets a new AuthorizationService from ServiceProvider plus the app's "color_preferences"
 * SharedPreferences. Nothing is cached, so every providePresenter call yields an independent
 * object graph.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.update;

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
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.RequirementsInteractor;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.update.contract.IUpdatePasswordPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.password.update.contract.IUpdatePasswordView;

public class UpdatePasswordPresenterFactory
        implements PresenterFactory<IUpdatePasswordPresenter, IUpdatePasswordView> {

    @Override
    public IUpdatePasswordPresenter providePresenter(Bundle extras, IUpdatePasswordView view) {
        // Java evaluates the arguments left to right, so parseUser runs before any repository or
        // service is built and missing extras throw first.
        return new UpdatePasswordPresenter(view, parseUser(extras),
                provideInteractor(), provideRequirementsInteractor());
    }

    private Interactor provideRequirementsInteractor(){
        return new RequirementsInteractor(provideRepository());
    }

    private PostInteractor<AccountSettingsRequest> provideInteractor(){
        return new UpdatePasswordInteractor(provideRepository());
    }

    /**
     * Called once per interactor, so the two interactors never share a repository instance.
     */
    private IAuthRepository provideRepository(){
        return new AuthRepository(provideService(), providePreferences());
    }

    private SharedPreferences providePreferences(){
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        return  LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE);
    }

    private AuthorizationService provideService(){
        return new ServiceProvider().provideService(AuthorizationService.class);
    }

    private User parseUser(Bundle extras) {
        // Null extras and a missing key both end in the exception below.
        if (extras != null && extras.containsKey("extra_parcelable")) {
            return extras.getParcelable("extra_parcelable");
        }
        // The presenter cannot work without a user, because onUpdateClick reads its language.
        throw new IllegalArgumentException("No user provided");
    }
}
