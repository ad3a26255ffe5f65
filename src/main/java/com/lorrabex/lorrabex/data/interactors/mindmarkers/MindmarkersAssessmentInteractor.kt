/*
 * Passes a LorrabexRequest to getAssessmentMindmarkers, which is the same input as
 * LorrabexUpdateAssessmentInteractor but a different repository method.
 */
package com.lorrabex.lorrabex.data.interactors.mindmarkers

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest
import com.lorrabex.lorrabex.presentation.base.PostInteractor

import rx.Observable

class MindmarkersAssessmentInteractor(val mRepository: ILorrabexRepository) : PostInteractor<LorrabexRequest>() {
    override fun buildPostObservable(_data: LorrabexRequest): Observable<*> {
        // The observable is returned untouched, typed Observable<*>.
        return mRepository.getAssessmentMindmarkers(_data)
    }
}
