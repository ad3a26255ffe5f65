/*
 * Fetches the account settings: buildObserver hands the base Interactor the repository's
 * getSettings() stream, and the observer passed to execute receives what it emits.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.presentation.base.Interactor;

import rx.Observable;

public class GeneralSettingsInteractor extends Interactor {
    private IAuthRepository mRepository;

    public GeneralSettingsInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildObserver() {
        return mRepository.getSettings();
    }
}
