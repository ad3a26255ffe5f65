package com.lorrabex.lorrabex.presentation.feature.lorrabex.intro;

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository;
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

/**
 * Posts a LorrabexRequest to start an assessment. The repository's startAssessmentSwitcher
 * supplies the observable for each execute.
 */
public class AssessmentInteractor extends PostInteractor<LorrabexRequest> {

    private ILorrabexRepository mRepository;

    public AssessmentInteractor(ILorrabexRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(LorrabexRequest postObject) {
        return mRepository.startAssessmentSwitcher(postObject);
    }
}
