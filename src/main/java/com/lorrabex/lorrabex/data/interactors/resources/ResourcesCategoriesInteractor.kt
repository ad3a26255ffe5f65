/*
 * Fetches resource categories by passing the given string straight to the repository's
 * getResourcesCategories and returning its observable.
 */
package com.lorrabex.lorrabex.data.interactors.resources

import com.lorrabex.lorrabex.data.repository.resource.categories.IResourcesCategoriesRepository
import com.lorrabex.lorrabex.presentation.base.PostInteractor
import rx.Observable

/**
 * Description: Allows to fetch Items of ResourcesCategory
 */
class ResourcesCategoriesInteractor(private val mRepository: IResourcesCategoriesRepository) :
        PostInteractor<String>() {

    /**
     * Nothing is mapped or caught here, so the repository's emissions and errors reach the caller
     * unchanged.
     */
    override fun buildPostObservable(_data: String): Observable<*> {
        return mRepository.getResourcesCategories(_data)
    }
}
