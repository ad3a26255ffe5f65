/*
 * Builds a ResourcesPresenter from an arguments bundle that must hold a ResourcesCategory
 * parcelable under "extra_parcelable", the key ResourcesListActivity.getIntent writes.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.list;

import android.os.Bundle;

import com.lorrabex.lorrabex.data.repository.resource.categories.model.ResourcesCategory;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.resource.list.contract.IResourcesPresenter;
import com.lorrabex.lorrabex.presentation.feature.resource.list.contract.IResourcesView;

public class ResourcesPresenterFactory implements PresenterFactory<IResourcesPresenter, IResourcesView> {
    @Override
    public IResourcesPresenter providePresenter(Bundle arguments, IResourcesView view) {
        // A null bundle and a bundle lacking the key both fail here, before any presenter exists.
        if (arguments == null || !arguments.containsKey("extra_parcelable")) {
            throw new IllegalArgumentException("No resources category provided!");
        }
        ResourcesCategory category = arguments.getParcelable("extra_parcelable");
        return new ResourcesPresenter(view, category);
    }
}
