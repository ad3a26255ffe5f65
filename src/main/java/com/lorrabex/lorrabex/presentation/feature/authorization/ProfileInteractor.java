/*
 * Interactor calls buildObserver and runs what it returns. Here that is the repository's
 * getProfile stream, unchanged, and it takes no input from the caller.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.presentation.base.Interactor;

import rx.Observable;

/**
 * Emits the current user's profile from the repository's getProfile.
 */
public class ProfileInteractor extends Interactor {

    private IAuthRepository mRepository;

    public ProfileInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildObserver() {
        return mRepository.getProfile();
    }
}
