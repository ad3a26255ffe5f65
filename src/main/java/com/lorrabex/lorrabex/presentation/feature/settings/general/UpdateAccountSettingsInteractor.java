/*
 * Sends account-settings changes: buildPostObservable passes the AccountSettingsRequest to the
 * repository's updateAccountSettings and returns that stream, whose results reach the observer
 * given to the PostInteractor.
 */
package com.lorrabex.lorrabex.presentation.feature.settings.general;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class UpdateAccountSettingsInteractor extends PostInteractor<AccountSettingsRequest> {
    private IAuthRepository mRepository;

    public UpdateAccountSettingsInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(AccountSettingsRequest request) {
        return mRepository.updateAccountSettings(request);
    }
}
