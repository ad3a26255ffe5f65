/*
 * Forwards a LorrabexRequest to the repository's getMindmarkers and returns that observable
 * unchanged.
 */
package com.lorrabex.lorrabex.data.interactors.mindmarkers

import com.lorrabex.lorrabex.data.repository.lorrabex.ILorrabexRepository
import com.lorrabex.lorrabex.data.repository.lorrabex.model.LorrabexRequest
import com.lorrabex.lorrabex.presentation.base.PostInteractor

import rx.Observable

class MindmarkersInteractor(repository: ILorrabexRepository) : PostInteractor<LorrabexRequest>() {
    /**
     * Holds the repository given to the constructor, and only buildPostObservable reads it.
     */
    private var mRepository: ILorrabexRepository = repository

    override fun buildPostObservable(_data: LorrabexRequest): Observable<*> {
        return mRepository.getMindmarkers(_data)
    }

}
