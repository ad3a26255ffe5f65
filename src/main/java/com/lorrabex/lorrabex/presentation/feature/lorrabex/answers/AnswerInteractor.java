/*
 * buildPostObservable passes the request to the repository given at construction and returns that
 * observable as is. Nothing in this class subscribes to it.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.answers;

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

/**
 * Posts a submitted answer through the lorrabex repository's updateLorrabex.
 */
public class AnswerInteractor extends PostInteractor<AnswerRequest> {

    private ILorrabexRepository mRepository;

    public AnswerInteractor(ILorrabexRepository lorrabexRepository){
        mRepository = lorrabexRepository;
    }

    @Override
    protected Observable buildPostObservable(AnswerRequest request) {
        return mRepository.updateLorrabex(request);
    }
}
