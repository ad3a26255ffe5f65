/*
 * PostInteractor for login: it holds the auth repository and builds its observable from the given
 * LoginRequest.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.LoginRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class LoginInteractor extends PostInteractor<LoginRequest> {
    private IAuthRepository mRepository;

    public LoginInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(LoginRequest request) {
        return mRepository.login(request);
    }
}
