/*
 * Pushes the category's title, description and resource list to the view once in initialize, and
 * turns a list click into a request to show that resource's details. Nothing is fetched, and
 * onStart and onStop do nothing.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.list;

import androidx.annotation.NonNull;

import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;
import com.lorrabex.lorrabex.data.repository.resource.model.Resource;
import com.lorrabex.lorrabex.presentation.feature.resource.list.contract.IResourcesPresenter;
import com.lorrabex.lorrabex.presentation.feature.resource.list.contract.IResourcesView;

/**
 * Shows one category's resources; they arrive inside the category, so nothing is loaded.
 */
public class ResourcesPresenter implements IResourcesPresenter {
    private IResourcesView mView;
    private ResourcesCategory mCategory;

    /**
     * Package-private, so presenters are made through ResourcesPresenterFactory.
     */
    ResourcesPresenter(IResourcesView view, ResourcesCategory category) {
        mView = view;
        mCategory = category;
    }

    @Override
    public void initialize() {
        mView.setTitle(mCategory.getTitle());
        mView.setDescription(mCategory.getDescription());
        // The list object from the category is handed over as is.
        mView.setResources(mCategory.getResources());
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void performOnListItemClickAction(@NonNull Resource resource) {
        mView.navigateToResourceDetailsScreen(resource);
    }
}
