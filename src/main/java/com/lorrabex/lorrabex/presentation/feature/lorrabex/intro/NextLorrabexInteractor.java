package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

/**
 * Asks the repository for the lorrabex that follows the one named in the request.
 */
public class NextLorrabexInteractor extends PostInteractor<AnswerRequest> {

    private ILorrabexRepository mRepository;

    public NextLorrabexInteractor(ILorrabexRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(AnswerRequest params) {
        return mRepository.getNextLorrabex(params);
    }
}
