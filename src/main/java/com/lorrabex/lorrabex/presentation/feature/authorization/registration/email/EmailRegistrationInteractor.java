/*
 * Supplies PostInteractor with the repository's register observable; the base class runs it with
 * the posted RegistrationRequest and delivers results to the caller's observer.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.registration.email;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.RegistrationRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

/**
 * Posts a RegistrationRequest to the repository's register call and emits the new user.
 */
public class EmailRegistrationInteractor extends PostInteractor<RegistrationRequest> {

    private IAuthRepository mRepository;

    public EmailRegistrationInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(RegistrationRequest request) {
        // Forwards the request unchanged to the repository, adding no mapping or scheduling here.
        return mRepository.register(request);
    }
}
