/*
 * Supplies the observable that PostInteractor executes: for a given id string, it returns the
 * repository's resource categories request for that id.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category;

import com.lorrabex.lorrabex.data.repository.resource.categories.IResourcesCategoriesRepository;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class ResourcesCategoriesInteractor extends PostInteractor<String> {

    private IResourcesCategoriesRepository mRepository;

    public ResourcesCategoriesInteractor(IResourcesCategoriesRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(String id) {
        return mRepository.getResourcesCategories(id);
    }
}
