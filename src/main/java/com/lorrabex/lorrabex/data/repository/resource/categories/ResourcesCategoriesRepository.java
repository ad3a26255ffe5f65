/*
 * Implements the repository by forwarding each call unchanged to the Retrofit service. The
 * returned Observable is the one Retrofit builds, so each subscription sends the HTTP request
 * again.
 */
package com.lorrabex.lorrabex.data.repository.resource.categories;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;

import rx.Observable;

/**
 * Passes straight to the Retrofit service with no caching.
 */
public class ResourcesCategoriesRepository implements IResourcesCategoriesRepository {
    /**
     * Set once in the constructor and never replaced.
     */
    private ResourcesCategoriesService mService;

    public ResourcesCategoriesRepository(ResourcesCategoriesService service) {
        mService = service;
    }

    @Override
    public Observable<Items<ResourcesCategory>> getResourcesCategories(String trainingId) {
        return mService.getResourcesCategories(trainingId);
    }
}
