/*
 * Builds the support presenter's dependency chain anew on each providePresenter call. A
 * ServiceProvider creates the AuthorizationService, an AuthRepository wraps it, a
 * SupportInteractor reads from that repository, and the presenter gets the interactor together
 * with the view. The bundle argument is not used.
 */
package com.lorrabex.lorrabex.presentation.feature.support;

import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.support.contract.ISupportPresenter;
import com.lorrabex.lorrabex.presentation.feature.support.contract.ISupportView;

public class SupportPresenterFactory implements PresenterFactory<ISupportPresenter, ISupportView> {
    @Override
    public ISupportPresenter providePresenter(Bundle bundle, ISupportView view) {
        return new SupportPresenter(provideInteractor(),view);
    }

    private Interactor provideInteractor(){
        return new SupportInteractor(provideRepository());
    }

    private IAuthRepository provideRepository(){
        return new AuthRepository(provideService(),null);
    }

    private AuthorizationService provideService(){
        // A new ServiceProvider is created for each service request.
        return new ServiceProvider().provideService(AuthorizationService.class);
    }
}
