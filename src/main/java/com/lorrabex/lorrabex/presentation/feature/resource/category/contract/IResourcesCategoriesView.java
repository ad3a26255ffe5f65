/*
 * View contract for the resource categories screen: it receives the category list, toggles an
 * empty state, opens a category's resources, reports connectivity and refreshes resources.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category.contract;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;
import com.lorrabex.lorrabex.presentation.base.BaseView;

import java.util.List;

public interface IResourcesCategoriesView extends BaseView {
    void setResourcesCategories(List<ResourcesCategory> resourcesCategories);

    void navigateToResourcesList(@NonNull ResourcesCategory item);

    void showNoContent(boolean show);

    boolean isOnline();

    void updateResources();
}
