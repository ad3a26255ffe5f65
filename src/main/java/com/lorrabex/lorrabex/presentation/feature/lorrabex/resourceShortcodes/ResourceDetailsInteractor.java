/*
 * Fetches resource details for one fixed training and category, taking only the resource id when
 * it is executed.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes;

import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class ResourceDetailsInteractor extends PostInteractor<Integer> {
    private IResourceDetailsRepository mRepository;
    private int mResourceCategoryId;
    private int mTrainingId;


    public ResourceDetailsInteractor(IResourceDetailsRepository repository, int trainingId, int resourceCategoryId) {
        mRepository = repository;
        mTrainingId = trainingId;
        mResourceCategoryId = resourceCategoryId;
    }

    @Override
    protected Observable buildPostObservable(Integer resourceId) {
        return mRepository.getResourceLightDetails(mTrainingId, mResourceCategoryId, resourceId);
    }
}
