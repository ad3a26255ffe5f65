/*
 * Builds a resource categories presenter together with its dependencies. Each call creates a new
 * chain: a Retrofit service from ServiceProvider, wrapped in a repository, wrapped in an
 * interactor. That interactor is passed to the presenter along with the view and the
 * "extra_string" argument.
 */
package com.lorrabex.lorrabex.presentation.feature.resource.category;

import android.os.Bundle;

import com.lorrabex.lorrabex.data.net.retrofit.ServiceProvider;
import com.lorrabex.lorrabex.data.repository.resource.categories.IResourcesCategoriesRepository;
import com.lorrabex.lorrabex.data.repository.resource.categories.ResourcesCategoriesRepository;
import com.lorrabex.lorrabex.data.repository.resource.categories.ResourcesCategoriesService;
import com.lorrabex.lorrabex.presentation.base.PostInteractor;
import com.lorrabex.lorrabex.presentation.base.PresenterFactory;
import com.lorrabex.lorrabex.presentation.feature.resource.category.contract.IResourcesCategoriesPresenter;
import com.lorrabex.lorrabex.presentation.feature.resource.category.contract.IResourcesCategoriesView;

/**
 * Helper class to provide proper dependencies to our presenter.
 */
public class ResourcesCategoriesPresenterFactory implements PresenterFactory<IResourcesCategoriesPresenter, IResourcesCategoriesView> {

    @Override
    public IResourcesCategoriesPresenter providePresenter(Bundle arguments, IResourcesCategoriesView view) {
        // arguments must be non-null. If the "extra_string" key is missing, the presenter gets a
        // null id.
        return new ResourcesCategoriesPresenter(view, arguments.getString("extra_string"), provideInteractor());
    }

    /**
     * Each providePresenter call builds a new interactor and a new repository, so presenters never
     * share these objects.
     */
    private PostInteractor<String> provideInteractor() {
        return new ResourcesCategoriesInteractor(provideRepository());
    }

    private IResourcesCategoriesRepository provideRepository() {
        return new ResourcesCategoriesRepository(provideService());
    }

    private ResourcesCategoriesService provideService() {
        return new ServiceProvider().provideService(ResourcesCategoriesService.class);
    }
}
