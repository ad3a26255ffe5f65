/*
 * Builds a ResourcesCategoriesInteractor on a ResourcesCategoriesRepository whose service comes
 * from a new ServiceProvider; each provideInteractor call makes a fresh chain, so nothing is
 * shared.
 */
package com.lorrabex.lorrabex.data.handlers

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider
import com.lorrabex.lorrabex.data.repository.resource.categories.IResourcesCategoriesRepository
import com.lorrabex.lorrabex.data.repository.resource.categories.ResourcesCategoriesRepository
import com.lorrabex.lorrabex.data.repository.resource.categories.ResourcesCategoriesService
import com.lorrabex.lorrabex.presentation.base.PostInteractor
import com.lorrabex.lorrabex.presentation.feature.resource.category.ResourcesCategoriesInteractor

class ResourceHandler {

    /**
     * Typed as PostInteractor<String>, so callers post a plain string rather than a request
     * object.
     */
    fun provideInteractor(): PostInteractor<String> {
        return ResourcesCategoriesInteractor(provideRepository())
    }

    private fun provideRepository(): IResourcesCategoriesRepository =
            ResourcesCategoriesRepository(provideService())

    private fun provideService(): ResourcesCategoriesService = ServiceProvider().provideService(ResourcesCategoriesService::class.java)

}
