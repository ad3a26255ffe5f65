package com.lorrabex.lorrabex.data.repository.resource.categories;

import com.lorrabex.lorrabex.data.model.Items;
import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;

import rx.Observable;

/**
 * Gives the resource categories, with their resources, of one training.
 */
public interface IResourcesCategoriesRepository {
    Observable<Items<ResourcesCategory>> getResourcesCategories(String trainingId);
}
