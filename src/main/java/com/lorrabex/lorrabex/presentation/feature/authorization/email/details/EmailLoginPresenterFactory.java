/*
 * Builds the e-mail login presenter for BaseActivity. providePresenter ignores its arguments
 * bundle and gives the view a new EmailLoginPresenter backed by a fresh EmailDetailsInteractor.
 * That interactor wraps an AuthRepository built from a ServiceProvider AuthorizationService and
 * the app's private "color_preferences" SharedPreferences. Every call rebuilds the whole chain.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.email.details;

import android.content.Context;
import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.authorization.AuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.AuthorizationService;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.presentation.application.LorrabexApplication;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.contract.IEmailLoginPresenter;
import com.lorrabex.lorrabex.presentation.feature.authorization.email.details.contract.IEmailLoginView;

public class EmailLoginPresenterFactory implements PresenterFactory<IEmailLoginPresenter, IEmailLoginView> {
    @Override
    public IEmailLoginPresenter providePresenter(Bundle arguments, IEmailLoginView view) {
        // The arguments bundle goes unused because the presenter needs no launch data.
        return new EmailLoginPresenter(view, provideInteractor());
    }

    private PostInteractor<EmailWrapper> provideInteractor() {
        return new EmailDetailsInteractor(new AuthRepository(
                new ServiceProvider().provideService(AuthorizationService.class),
                LorrabexApplication.getInstance().getSharedPreferences("color_preferences", Context.MODE_PRIVATE)));
    }
}
