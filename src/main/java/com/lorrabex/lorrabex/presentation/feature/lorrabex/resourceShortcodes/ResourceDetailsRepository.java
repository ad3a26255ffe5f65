/*
 * Implements the resource details lookup by passing each request straight to the ResourceService
 * with its arguments unchanged, so the service decides how the data is loaded.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes;

import com.lorrabex.lorrabex.presentation.feature.resource.ResourceService;
import com.lorrabex.lorrabex.presentation.feature.resource.model.ResourceDetails;

import rx.Observable;

public class ResourceDetailsRepository implements IResourceDetailsRepository {
    /**
     * The service comes from the caller; this class keeps no other state.
     */
    private ResourceService mService;
    public ResourceDetailsRepository(ResourceService service) {
        mService = service;
    }

    @Override
    public Observable<ResourceDetails> getResourceLightDetails(int trainingId, int resourceCategoryId, int resourceItemId) {
        return mService.getResourceLightDetails(trainingId, resourceCategoryId, resourceItemId);
    }


}
