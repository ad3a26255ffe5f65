/*
 * Source of light resource details, looked up by training, resource category and item id and
 * delivered as an RxJava Observable.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes;

import com.lorrabex.lorrabex.presentation.feature.resource.model.ResourceDetails;

import rx.Observable;

public interface IResourceDetailsRepository {
    Observable<ResourceDetails> getResourceLightDetails(int trainingId, int resourceCategoryId, int resourceItemId);
}
