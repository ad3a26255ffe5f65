package com.lorrabex.lorrabex.data.interactors.mindmarkers

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest
import com.lorrabex.lorrabex.presentation.base.PostInteractor

import rx.Observable

/**
 * Takes an AnswerRequest, not a LorrabexRequest, and asks the repository for the next lorrabex
 * with it.
 */
class MindmarkersNextInteractor(repository: ILorrabexRepository) : PostInteractor<AnswerRequest>() {
    private var mRepository: ILorrabexRepository = repository

    override fun buildPostObservable(_data: AnswerRequest): Observable<*> {
        return mRepository.getNextLorrabex(_data)
    }

}
