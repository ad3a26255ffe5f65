/*
 * Hands the repository's getSupport observable to the Interactor base class, which calls
 * buildObserver for the stream it runs.
 */
package com.lorrabex.lorrabex.presentation.feature.support;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.presentation.base.Interactor;

import rx.Observable;

public class SupportInteractor extends Interactor {

    private IAuthRepository mRepository;

    public SupportInteractor(IAuthRepository repository) {
        this.mRepository = repository;
    }

    @Override
    protected Observable buildObserver() {
        return mRepository.getSupport();
    }
}
