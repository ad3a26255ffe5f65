/*
 * Adapts the auth repository's header update to the Interactor base: buildObserver returns
 * updateHeaders(), and callers run it through the inherited execute with an Observer.
 */
package com.lorrabex.lorrabex.presentation.push;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.presentation.base.Interactor;

import rx.Observable;

public class HeadersInteractor extends Interactor {

    private IAuthRepository mRepository;


    public HeadersInteractor(IAuthRepository repository) {
        this.mRepository = repository;
    }


    @Override
    protected Observable buildObserver() {
        return mRepository.updateHeaders();
    }
}
