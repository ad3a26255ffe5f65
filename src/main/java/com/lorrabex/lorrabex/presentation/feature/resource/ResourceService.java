/*
 * Retrofit declarations that fetch one resource, either as a full Resource or as a lighter
 * ResourceDetails model. Both are addressed by training, category and resource ids and return
 * RxJava Observables.
 */
package com.lorrabex.lorrabex.presentation.feature.resource;

import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.feature.resource.model.ResourceDetails;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

/**
 * <code>Retrofit</code> service interface to call <code>Resource</code> resource related API endpoint.
 */

public interface ResourceService {

    @GET("trainings/{training_id}/resourcesCategories/{category_id}/resources/{resource_id}")
    Observable<Resource> getResource(
            @Path("training_id") int trainingId,
            @Path("category_id") int categoryId,
            @Path("resource_id") int resourceId);

    @GET("trainings/{training_id}/resourcesCategories/{category_id}/resources/{resource_id}/details")
    Observable<ResourceDetails> getResourceLightDetails(
            @Path("training_id") int trainingId,
            @Path("category_id") int categoryId,
            @Path("resource_id") int resourceId);

}
