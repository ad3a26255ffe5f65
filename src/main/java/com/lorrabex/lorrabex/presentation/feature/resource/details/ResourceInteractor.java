/*
 * Interactor that fetches one resource. The training and category ids are fixed at construction,
 * and the resource id arrives as the post parameter, all passed straight to ResourceRepository.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.details;

import com.lorrabex.lorrabex.presentation.base.PostInteractor;

import rx.Observable;

public class ResourceInteractor extends PostInteractor<Integer> {

    private ResourceRepository mRepository;
    private int mTrainingId;
    private int mCategoryId;

    public ResourceInteractor(ResourceRepository repository, int trainingId, int categoryId) {
        mTrainingId = trainingId;
        mCategoryId = categoryId;
        mRepository = repository;
    }

    @Override
    protected Observable buildPostObservable(Integer params) {
        // For example, posting 7 with training 3 and category 5 requests getResourceInfo(3, 5, 7).
        return mRepository.getResourceInfo(mTrainingId, mCategoryId, params);
    }
}
