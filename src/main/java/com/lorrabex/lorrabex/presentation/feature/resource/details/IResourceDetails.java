/*
 * Contract for loading one resource, chosen by training, resource category and resource id, as an
 * RxJava Observable.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.details;

import com.lorrabex.lorrabex.data.repository.resource.model.Resource;

import rx.Observable;

public interface IResourceDetails {
    Observable<Resource> getResourceInfo(int trainingId, int resourceCatId, int resourceId);
}
