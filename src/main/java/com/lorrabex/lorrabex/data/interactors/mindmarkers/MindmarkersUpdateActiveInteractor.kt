package com.lorrabex.lorrabex.data.interactors.mindmarkers

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository
import com.lorrabex.lorrabex.data.repository.lorrabex.model.AnswerRequest
import com.lorrabex.lorrabex.presentation.base.PostInteractor

import rx.Observable

/**
 * Sends the AnswerRequest to updateLorrabex. It shares its input type with
 * MindmarkersNextInteractor but makes a different repository call.
 */
class MindmarkersUpdateActiveInteractor(val mRepository: ILorrabexRepository) : PostInteractor<AnswerRequest>() {
    override fun buildPostObservable(_data: AnswerRequest): Observable<*> {
        return mRepository.updateLorrabex(_data)
    }
}
