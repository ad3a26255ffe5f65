package com.lorrabex.lorrabex.presentation.feature.lorrabex.feedback;

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

/**
 * Submits the training id sent by FeedbackPresenter.onContinue. It emits the result of the
 * repository's nextLorrabexIntroduction for that id.
 */
public class LorrabexInteractor extends PostInteractor<String> {

    private ILorrabexRepository mRepository;

    public LorrabexInteractor(ILorrabexRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(String id) {
        return mRepository.nextLorrabexIntroduction(id);
    }

}
