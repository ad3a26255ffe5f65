/*
 * Builds a ResourceDetailsInteractor for one training and resource by wiring a new
 * ResourceDetailsRepository over a ResourceService that ServiceProvider creates. Each call to
 * provideInteractor builds a fresh service, repository and interactor, and nothing is cached or
 * shared between calls.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.interactors;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.IResourceDetailsRepository;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceDetailsInteractor;
import com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.ResourceDetailsRepository;
import com.lorrabex.lorrabex.presentation.feature.resource.ResourceService;

public class ResourceDetailsInteractorHandler {
    /**
     * The ids go to the interactor in the same order they arrive, training first and resource
     * second.
     */
    public PostInteractor<Integer> provideInteractor(int trainingId,int resourceId) {
        return new ResourceDetailsInteractor(provideRepository(), trainingId,resourceId);
    }

    private IResourceDetailsRepository provideRepository() {
        return new ResourceDetailsRepository(provideService());
    }

    private ResourceService provideService() {
        return new ServiceProvider().provideService(ResourceService.class);
    }
}
