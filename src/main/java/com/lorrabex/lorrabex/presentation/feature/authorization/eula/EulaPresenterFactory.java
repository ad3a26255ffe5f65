/*
 * Builds the EULA presenter with a new interactor, repository and Retrofit service on each call,
 * so presenters share none of them.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.eula;

import android.content.Context;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.Interactor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.eula.contract.IEulaPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.eula.contract.IEulaView;

public class EulaPresenterFactory implements PresenterFactory<IEulaPresenter, IEulaView> {
    @Override
    public IEulaPresenter providePresenter(Bundle arguments, IEulaView view) {
        // The arguments bundle is not used by this screen.
        return new EulaPresenter(view, provideInteractor());
    }

    private Interactor provideInteractor() {
        // The repository gets the application's private "color_preferences" store along with the
        // authorization service.
        return new EulaInteractor(new AuthRepository(
                new ServiceProvider().provideService(AuthorizationService.class),
                LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE)));
    }
}
