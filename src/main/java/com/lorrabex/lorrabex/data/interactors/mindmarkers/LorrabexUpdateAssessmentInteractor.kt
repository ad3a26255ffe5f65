/*
 * Passes a LorrabexRequest to the repository's startAssessmentSwitcher and returns that observable
 * unchanged.
 */
package com.lorrabex.lorrabex.data.interactors.mindmarkers

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest
import com.lorrabex.lorrabex.presentation.base.PostInteractor

import rx.Observable

class LorrabexUpdateAssessmentInteractor(val mRepository: ILorrabexRepository) : PostInteractor<LorrabexRequest>() {
    override fun buildPostObservable(_data: LorrabexRequest): Observable<*> {
        // No operators or subscription are added here, and callers get an untyped Observable<*>.
        return mRepository.startAssessmentSwitcher(_data)
    }
}
