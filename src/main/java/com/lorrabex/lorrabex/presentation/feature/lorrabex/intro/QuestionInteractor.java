/*
 * Plugs the repository's nextQuestion call into PostInteractor: buildPostObservable hands each
 * LorrabexRequest to the repository given in the constructor and returns that Observable
 * unchanged.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class QuestionInteractor extends PostInteractor<LorrabexRequest> {
    private ILorrabexRepository mRepository;

    public QuestionInteractor(ILorrabexRepository repository) {
        this.mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(LorrabexRequest request){
        return mRepository.nextQuestion(request);
    }
}
