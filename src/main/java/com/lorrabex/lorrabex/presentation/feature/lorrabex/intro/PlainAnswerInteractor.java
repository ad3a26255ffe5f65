/*
 * Marks a plain lorrabex done by passing the request to the repository's update-only call. The
 * presenter's plain observer then reads the returned lorrabex's id to choose between navigating
 * back and requesting the next lorrabex.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class PlainAnswerInteractor extends PostInteractor<AnswerRequest> {

    private ILorrabexRepository mRepository;

    public PlainAnswerInteractor(ILorrabexRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(AnswerRequest params) {
        return mRepository.onlyUpdateLorrabex(params);
    }
}
