/*
 * Interactor calls buildObserver and runs what it returns. Here that is the repository's
 * getPasswordRequirements stream, passed on unchanged and taking no input from the caller.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.presentation.base.Interactor;

import rx.Observable;

/**
 * Emits the password requirements from the repository.
 */
public class RequirementsInteractor extends Interactor {

    private IAuthRepository mRepository;

    public RequirementsInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildObserver() {
        return mRepository.getPasswordRequirements();
    }
}
