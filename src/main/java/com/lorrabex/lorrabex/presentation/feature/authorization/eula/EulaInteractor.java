/*
 * Gives the base Interactor the repository's EULA update stream; the base class decides when that
 * stream is subscribed and unsubscribed.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.eula;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.presentation.base.Interactor;

import rx.Observable;

/**
 * Marks the licence agreement as accepted through the repository's updateEula call.
 */
public class EulaInteractor extends Interactor {
    /**
     * Set once in the constructor; the factory passes an AuthRepository here.
     */
    private IAuthRepository mRepository;

    public EulaInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildObserver() {
        return mRepository.updateEula();
    }
}
