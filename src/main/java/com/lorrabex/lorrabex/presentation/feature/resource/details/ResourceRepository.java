/*
 * Implements IResourceDetails by passing each request unchanged to ResourceService.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.details;

import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.feature.resource.ResourceService;

import rx.Observable;

public class ResourceRepository implements IResourceDetails {

    ResourceService mService;

    public ResourceRepository(ResourceService service) {
        mService = service;
    }

    @Override
    public Observable<Resource> getResourceInfo(int trainingId, int resourceCatId, int resourceId) {
        // The argument order is training, category, resource, the same as in the service call; the
        // result is the service's Observable with no caching or mapping.
        return mService.getResource(trainingId, resourceCatId, resourceId);
    }
}
