/*
 * Supplies the auth repository's logout observable as the work this interactor runs; the presenter
 * triggers it through execute with its own observer.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.account;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.presentation.base.Interactor;

import rx.Observable;

public class LogoutInteractor extends Interactor {

    private IAuthRepository mRepository;

    public LogoutInteractor(IAuthRepository repository) {
        mRepository = repository;
    }
    @Override
    protected Observable buildObserver() {
        return mRepository.logout();
    }
}
