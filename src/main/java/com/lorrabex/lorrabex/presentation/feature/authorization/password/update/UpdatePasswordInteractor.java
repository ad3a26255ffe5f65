/*
 * Supplies the observable that the PostInteractor base runs when the presenter calls execute with
 * a request, which here is the repository's updatePassword call for that request.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.password.update;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.AccountSettingsRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class UpdatePasswordInteractor extends PostInteractor<AccountSettingsRequest> {
    IAuthRepository mRepository;

    public UpdatePasswordInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(AccountSettingsRequest request) {
        return mRepository.updatePassword(request);
    }

}
