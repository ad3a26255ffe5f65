/*
 * Sends general settings: the SettingsRequest given to the PostInteractor goes to the repository's
 * updateSettings, and its results reach the observer passed along with the request.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.SettingsRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class UpdateSettingsInteractor extends PostInteractor<SettingsRequest> {
    private IAuthRepository mRepository;

    public UpdateSettingsInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(SettingsRequest request) {
        return mRepository.updateSettings(request);
    }
}
