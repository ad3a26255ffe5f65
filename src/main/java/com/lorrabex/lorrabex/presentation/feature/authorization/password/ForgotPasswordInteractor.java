/*
 * PostInteractor for the forgot-password call: it holds the auth repository and builds its
 * observable from the LoginRequest it receives.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.LoginRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class ForgotPasswordInteractor extends PostInteractor<LoginRequest> {
    private IAuthRepository mRepository;

    public ForgotPasswordInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(LoginRequest request) {
        return mRepository.forgotPassword(request);
    }
}
