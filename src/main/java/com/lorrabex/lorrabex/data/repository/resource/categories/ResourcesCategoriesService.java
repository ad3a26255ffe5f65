/*
 * Retrofit interface that puts the training id into the request path. The JSON response is parsed
 * into an Items envelope of categories.
 */
package com.lorrabex.lorrabex.data.repository.resource.categories;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface ResourcesCategoriesService {
    @GET("trainings/{training_id}/resourcesCategories")
    Observable<Items<ResourcesCategory>> getResourcesCategories(@Path("training_id") String trainingId);
}
