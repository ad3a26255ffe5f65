/*
 * Supplies PostInteractor with the login-details request. buildPostObservable adds nothing and
 * returns the repository's loginDetails observable for the given EmailWrapper.
 * EmailLoginPresenter's observer receives its result as RegistrationDetails.
 */
package com.lorrabex.lorrabex.presentation.feature.authorization.email.details;

import com.lorrabex.lorrabex.data.repository.authorization.IAuthRepository;
import com.lorrabex.lorrabex.data.repository.authorization.model.EmailWrapper;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

/**
 * Posts an email to the repository's loginDetails call and emits the account's registration details.
 */
public class EmailDetailsInteractor extends PostInteractor<EmailWrapper> {

    private IAuthRepository mRepository;

    public EmailDetailsInteractor(IAuthRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(EmailWrapper email) {
        return mRepository.loginDetails(email);
    }
}
