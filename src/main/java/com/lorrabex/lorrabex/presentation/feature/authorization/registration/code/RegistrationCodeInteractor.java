/*
 * Supplies PostInteractor with the repository observable for a code submission. Execution and
 * unsubscription stay in the base class, which calls buildPostObservable with the posted AuthCode.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.code;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.AuthCode;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

/**
 * Posts a program code to the repository's sendCode call and emits the registration details.
 */
public class RegistrationCodeInteractor extends PostInteractor<AuthCode> {
    private IAuthRepository mRepository;

    public RegistrationCodeInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(AuthCode code) {
        return mRepository.sendCode(code);
    }
}
