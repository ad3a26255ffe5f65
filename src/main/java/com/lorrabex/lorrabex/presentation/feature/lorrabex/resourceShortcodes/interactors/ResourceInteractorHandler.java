/*
 * Builds a ResourceInteractor for one training and resource by wrapping a ResourceService from
 * ServiceProvider in a ResourceRepository. Each call creates the whole chain anew, and no instance
 * is kept between calls.
 */
package com.lorrabex.lorrabex.presentation.feature.lorrabex.resourceShortcodes.interactors;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.feature.resource.ResourceService;
import com.lorrabex.lorrabex.presentation.feature.resource.details.ResourceInteractor;
import com.lorrabex.lorrabex.presentation.feature.resource.details.ResourceRepository;

public class ResourceInteractorHandler {
    public PostInteractor<Integer> provideInteractor(int trainingId,int resourceId) {
        // The two ids go to the interactor in the order received, training first and resource
        // second.
        return new ResourceInteractor(provideRepository(), trainingId,resourceId);
    }

    private ResourceRepository provideRepository() {
        return new ResourceRepository(provideService());
    }

    private ResourceService provideService() {
        return new ServiceProvider().provideService(ResourceService.class);
    }
}
