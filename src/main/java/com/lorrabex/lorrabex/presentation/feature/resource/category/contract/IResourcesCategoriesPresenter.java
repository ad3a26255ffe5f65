/*
 * Presenter contract for the resource categories screen: it reacts to a tapped category and to a
 * request to refresh the resources.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category.contract;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;
import com.lorrabex.lorrabex.presentation.base.BasePresenter;

public interface IResourcesCategoriesPresenter extends BasePresenter {
    void performOnListItemClickAction(@NonNull ResourcesCategory item);

    void updateResources();
}
